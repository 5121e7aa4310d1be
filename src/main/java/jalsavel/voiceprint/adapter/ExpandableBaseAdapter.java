/*
 * Abstract expandable-list adapter over two parallel lists: groups has one entry per group, and
 * children has, at the same index, that group's list of items. Subclasses supply the child views.
 * Ids are plain positions, so they are not stable when the data changes, and group headers are
 * blank views.
 */
package jalsavel.voiceprint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * 分组列表适配器基类：children 的第 n 项是第 n 组的子项列表；组头不显示
 */
public abstract class ExpandableBaseAdapter extends BaseExpandableListAdapter {
	protected Context context;
	protected List groups;
	protected List children;

	public ExpandableBaseAdapter(Context context, List groups, List children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Needs a list in children for every group index; a missing one throws
		// IndexOutOfBoundsException.
		return ((List) children.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((List) children.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids repeat across groups, so the first child of each group has id 0; hasStableIds
		// returning false allows this.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A recycled view is returned unchanged; otherwise an empty View with no content is
		// returned, so no header shows.
		return convertView != null ? convertView : new View(context);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
