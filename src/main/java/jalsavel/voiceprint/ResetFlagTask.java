/*
 * Clears the main activity's noUpdate flag; posted 300 ms after a handled update reply.
 */
package jalsavel.voiceprint;

final class ResetFlagTask implements Runnable{

	final UpdateCheckHandler owner;
	ResetFlagTask(UpdateCheckHandler _contrl) {
		this.owner = _contrl;
	}

	@Override
	public void run() {
		owner.activity.noUpdate = false;
	}
	
}
