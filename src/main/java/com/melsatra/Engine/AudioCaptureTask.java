/*
 * Records 16 kHz mono 16-bit PCM on its own thread and posts each read as a short array to a
 * shared queue until stopped is set or a read returns nothing. The recorder is created in the
 * constructor and released when run ends, so an instance records only once.
 */
package com.melsatra.Engine;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.melsatra.log.AppLog;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

final class AudioCaptureTask implements Runnable {
	
	final RecognitionEngine owner;
	int bufferSize;
	AudioRecord recorder;
	boolean stopped;
	LinkedBlockingQueue queue;
	
	AudioCaptureTask(RecognitionEngine owner, LinkedBlockingQueue queue) {
		this.owner = owner;
		this.stopped = false;
		this.queue = queue;
		bufferSize = 1024;
		recorder = new AudioRecord(
				MediaRecorder.AudioSource.DEFAULT, 
				16000, 
				AudioFormat.CHANNEL_IN_MONO, 
				AudioFormat.ENCODING_PCM_16BIT, 
				bufferSize * 8);
	}

	@Override
	public void run() {
		recorder.startRecording();
		while (!stopped) {
			// A fresh array for each read keeps queued chunks from being overwritten by later
			// reads.
			short[] pcm = new short[bufferSize];			
			int readsize = recorder.read(pcm, 0, pcm.length);
			if (readsize > 0) {
				AppLog.debug(
						this.getClass().getName(), 
						"Posting " + readsize + " samples to queue");
				// Only the samples read are queued.
				queue.add(readsize < pcm.length ? Arrays.copyOf(pcm, readsize) : pcm);
			}
			if (readsize <= 0) {
				break;
			}
		}
		
		recorder.stop();
		recorder.release();
	}
}
