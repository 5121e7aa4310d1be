/*
 * Pull-to-refresh and pull-up load-more list built on ExpandableListView. onTouchEvent turns drags
 * at the top into header height and drags at the bottom into footer bottom margin. On release it
 * either starts a refresh or load-more through refreshListener, or lets a Scroller animate the
 * header or footer back, with computeScroll applying each frame. The helper tasks share
 * refreshing, loadingMore, headerHeight and the header and footer states with this view; callers
 * end a cycle with finishDelayed.
 */
package jalsavel.voiceprint.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.customui.LoadingDialog;
import jalsavel.voiceprint.customui.ToastUtil;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

@SuppressLint("NewApi")
public class XListView extends ExpandableListView implements AbsListView.OnScrollListener {

	// drag distance is divided by this value
	private static final float OFFSET_RADIO = 1.8F;
	// footer pull distance needed to trigger load more
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * Set while a refresh runs: header states then stop changing during drags, and
	 * smoothScrollHeader leaves the header at headerHeight until finishRefresh clears the flag.
	 */
	boolean refreshing;
	// header content height
	int headerHeight;
	protected Context context;
	RefreshListener refreshListener;
	/** LoadingDialog  */
	protected LoadingDialog loadingDialog;

	protected XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		loadingDialog = new LoadingDialog(context, getResources().getString(R.string.process_loading));
		init();
	}

	private void init() {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The superclass is given this view directly because the overridden setOnScrollListener
		// only stores the caller's listener, which onScroll and onScrollStateChanged then call.
		super.setOnScrollListener(this);
		// init header view
		header = new XListViewHeader(context);
		headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		setHeaderTime(CommonUtils.nowTime());
		// init footer view
		footer = new XListViewFooter(context);
		// The header has no size yet at this point, so headerHeight stays 0 until this callback
		// runs after the first layout.
		header.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(this));
		if (AndroidUtils.sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	/**
	 * Shows a network error toast and returns true when no network is available, so callers can
	 * return early.
	 */
	protected static boolean handleNoNetwork(final Context context) {
		if (!AndroidUtils.isNetworkAvailable(context)) {
			ToastUtil.showNetworkError(context);
			return true;
		}
		return false;
	}

	private void notifyScrollListener() {
		if (userScrollListener instanceof ScrollListenerCompat) {
			AbsListView.OnScrollListener listener = userScrollListener;
		}
	}

	/**
	 * Animates the header from its visible height to headerHeight when refreshing and taller than
	 * that, otherwise to 0. Example: headerHeight 100, visible 160, refreshing: it scrolls from
	 * 160 by -60 over 400 ms. Nothing happens at height 0, or while refreshing at or below
	 * headerHeight.
	 */
	void smoothScrollHeader() {
		int position = header.getVisibleHeight();
		if (position != 0 && (!refreshing || position > headerHeight)) {
			int duration = 400;
			int newPosition;
			if (refreshing && position > headerHeight) {
				newPosition = headerHeight;
			} else {
				newPosition = 0;
			}
			scrollTarget = 0;
			scroller.startScroll(0, position, 0, newPosition - position,
					duration);
			invalidate();
		}
	}

	final void triggerLoadMore() {
		// Returns early while a refresh or load-more is in state 2, so the two cannot overlap.
		if (header.getState() == 2
				|| footer.getState() == 2) {
			return;
		}
		loadingMore = true;
		footer.setState(2);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}

	/**
	 * Does nothing without network. Otherwise DelayedRefreshTask runs 100 ms later on the calling
	 * thread's Looper, which new Handler() needs.
	 */
	public final void refresh() {
		if (!handleNoNetwork(context)) {
			new Handler().postDelayed(new DelayedRefreshTask(this), 100);
		}
	}

	private float lastTouchY = -1;
	private boolean pullRefreshEnabled;
	// header
	XListViewHeader header;
	// header
	RelativeLayout headerContent;
	private TextView headerTime;

	/**
	 * 设置header刷新时间
	 */
	public final void setHeaderTime(String time) {
		headerTime.setText(time);
	}

	/**
	 * 设置监听器
	 */
	public final void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * 设置header是否可刷新
	 */
	public final void setPullRefreshEnabled(boolean pullRefreshEnabled) {
		this.pullRefreshEnabled = pullRefreshEnabled;
		if (!this.pullRefreshEnabled) {
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			addHeaderView(header);
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 是否启用加载更多
	 */
	private boolean loadMoreEnabled;
	private boolean loadingMore;
	private int totalItemCount;
	// footer
	XListViewFooter footer;

	/**
	 * 检测并显示结果集。
	 */
	protected final void updateDataState(boolean hasData) {
		// The swap only happens when the parent is a FrameLayout holding a view with id nodata.
		// The list and that view trade visibility by hasData, and an error such as a missing
		// nodata view is only logged.
		try {
			ViewParent parent = this.getParent();
			if (parent instanceof FrameLayout) {
				FrameLayout frameLayout = (FrameLayout) parent;
				FileLogger.info(" hasData; " + hasData);
				if (!hasData) {
					setVisibility(View.GONE);
					frameLayout.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
				} else {
					setVisibility(View.VISIBLE);
					frameLayout.findViewById(R.id.nodata).setVisibility(View.GONE);
				}
			}
		} catch (Exception ex) {
			FileLogger.error("listview checkData", ex);

		}

	}

	/**
	 * 启用是否加载更多
	 */
	public final void enableLoadMore() {
		loadMoreEnabled = true;
		if (!loadMoreEnabled) {
			disableLoadMore();
		} else {
			// The footer is added and resetFooter enables loading and sets the tap listener, but
			// the final hide call comes after resetFooter's show.
			addFooterView(footer);
			loadingMore = false;
			resetFooter();
			footer.hide();
		}
	}

	/**
	 * 关闭是否加载更多
	 */
	public final void disableLoadMore() {
		loadMoreEnabled = false;
		footer.hide();
		footer.setOnClickListener(null);
	}

	private Scroller scroller;
	// 0: header scrolls back, 1: footer scrolls back
	private int scrollTarget;

	@Override
	public void computeScroll() {
		// While the scroller runs, each frame writes its current Y to the header's visible height
		// or the footer's bottom margin, chosen by scrollTarget; postInvalidate then requests the
		// next frame.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				header.setVisibleHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollListener();
		}
		super.computeScroll();
	}

	public final void resetFooter() {
		loadMoreEnabled = true;
		footer.show();
		footer.setState(0);
		footer.setOnClickListener(new FooterClickListener(this));
	}

	public final void finishRefresh() {
		// Only a running refresh is ended, after which smoothScrollHeader closes the header to 0.
		if (refreshing) {
			refreshing = false;
			smoothScrollHeader();
		}
	}

	public final void finishLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footer.setState(0);
		}
	}

	protected final void finishDelayed() {
		// DelayedHeaderReset runs one second later on the calling thread's Looper. The delay
		// leaves the header and footer in their final state briefly before they are reset.
		new Handler().postDelayed(new DelayedHeaderReset(this), 1000);
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		if (headerScrollListener != null) {
			if (firstVisibleItem == 0) {
				headerScrollListener.onScrolledAwayFromTop(false); // 顶部时
			} else {
				headerScrollListener.onScrolledAwayFromTop(true);// 非顶部时
			}
		}
		this.totalItemCount = totalItemCount;
		if (userScrollListener != null) {
			userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (userScrollListener != null) {
			userScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (lastTouchY == -1) {
			lastTouchY = event.getRawY();
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = event.getRawY();
				AndroidUtils.hideKeyboard(context, this);
				break;
			case MotionEvent.ACTION_MOVE:
				final float deltaY = event.getRawY() - lastTouchY;
				lastTouchY = event.getRawY();
				if (getFirstVisiblePosition() == 0
						&& (header.getVisibleHeight() > 0 || deltaY > 0)) {
					// first item is showing, header has shown or pull down.
					int x =  (int) (deltaY / OFFSET_RADIO);
					// The drag is scaled by OFFSET_RADIO: a 36-pixel move down adds 20 to the
					// header height, and a move up gives a negative delta that shrinks it.
					header.setVisibleHeight(x + header.getVisibleHeight());
					if (pullRefreshEnabled && !refreshing) {
						// Past headerHeight the header enters state 1, and releasing in that state
						// starts a refresh; at or below it the state is 0.
						if (header.getVisibleHeight() > headerHeight) {
							header.setState(1);
						} else {
							header.setState(0);
						}
					}
					setSelection(0); // scroll to top each scroll
					notifyScrollListener();
				} else if (getLastVisiblePosition() == totalItemCount - 1
						&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
					// Upward drags give a negative deltaY, so the sign is flipped: 36 pixels up
					// adds 20 to the footer's bottom margin.
					final float fx =  -deltaY / OFFSET_RADIO;
					// last item, already pulled up or want to pull up.
					int x =  (int) fx + footer.getBottomMargin();
					if (loadMoreEnabled && !loadingMore) {
						if (x > PULL_LOAD_MORE_DELTA) { // height enough to invoke load more.
							footer.setState(1);
						} else {
							footer.setState(0);
						}
					}
					footer.setBottomMargin(x);
				}
				break;
			default:
				lastTouchY = -1; // reset
				// Any action other than down or move, such as up or cancel, ends the drag. At the
				// top, a header taller than headerHeight starts a refresh before the header
				// animates to its resting height.
				if (getFirstVisiblePosition() == 0) {
					// invoke refresh
					if (pullRefreshEnabled
							&& header.getVisibleHeight() > headerHeight) {
						refreshing = true;
						header.setState(2);
						// 刷新事件监听
						if (refreshListener != null) {
							refreshListener.onRefresh();
						}
					}
					smoothScrollHeader();
				} else if (getLastVisiblePosition() == totalItemCount - 1) {
					// invoke load more.
					if (loadMoreEnabled && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
						triggerLoadMore();
					}
					// On release, a footer margin above 50 has already triggered load-more; any
					// remaining margin is animated back to 0 over 400 ms, with scrollTarget 1
					// sending frames to the footer.
					int bottomHeight = footer.getBottomMargin();
					if (bottomHeight > 0) {
						scrollTarget = 1;
						scroller.startScroll(0, bottomHeight, 0, -bottomHeight, 400);
						invalidate();
					}
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	private AbsListView.OnScrollListener userScrollListener;

	/**
	 * scroll listener
	 */
	protected HeaderScrollListener headerScrollListener;


	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener userScrollListener) {
		this.userScrollListener = userScrollListener;
	}

}
