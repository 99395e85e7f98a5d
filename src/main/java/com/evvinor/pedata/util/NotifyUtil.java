/*
 * Beeps and/or vibrates according to the current user's saved notification settings. The SoundPool
 * and Vibrator are kept in static fields so release can free the pool and stop vibration later.
 */
package com.evvinor.pedata.util;

import android.app.Service;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.evvinor.pedata.R;
import com.evvinor.pedata.data.CurrentUserLoginData;

public class NotifyUtil
{
	private static final String TAG = "NotifyUtil";

	/**
	 * 通知的类型为振动和声音的
	 */
	public static void notifyVibrateAndSoundByConfig()
	{
		// Each setting is checked separately, so both, either or neither alert can fire.
		boolean isVibrate = CurrentUserLoginData.getInstance().getIsEmNoticeByVibrate();
		boolean isSound = CurrentUserLoginData.getInstance().getIsEmNoticeBySound();
		CMLog.i(TAG, "notifyVibrateAndSoundByConfig isVibrate=" + isVibrate + "   isSound=" + isSound);
		if (isVibrate)
		{
			vibrate();
		}
		if (isSound)
		{
			sound();
		}
	}

	/**
	 * Each field is acted on only if an earlier alert set it.
	 */
	public static void release(){
		if (soundPool != null)
		{
			soundPool.release();
		}
		if (vibrator != null)
		{
			vibrator.cancel();
		}
	}
	/**
	 * Latest pool; sound releases any earlier one before creating a replacement.
	 */
	static SoundPool soundPool;

	/**
	 * 有声音
	 */
	private static void sound()
	{
		// 1、用sound pool来播放音乐 通知声音
		if (soundPool != null)
		{
			soundPool.release();
		}
		// Up to 10 streams on the system stream. Loading is asynchronous, so playback waits for
		// the load-complete callback.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		// 2、指定音频文件通过soundpool进行加载监听
		final int id = soundPool.load(CMApplication.getApplicationContext(), R.raw.beep, 1);
		// 3、调用soundpool的play方法来播放声音文件
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			@Override
			public void onLoadComplete(SoundPool loadedPool, int sampleId, int status)
			{
				// Full left and right volume, priority 0, no loop, normal rate.
				soundPool.play(id, 1, 1, 0, 0, 1);
			}
		});
	}

	/**
	 * Set by vibrate; the pattern waits 100 ms, vibrates 400 ms, then waits 100 ms, played once
	 * since the repeat index is -1.
	 */
	static Vibrator vibrator;

	/**
	 * 振动
	 */
	private static void vibrate()
	{
		// 1、获取Vibrator
		vibrator = (Vibrator) CMApplication.getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
		// 2、指定部分振动的数据格式
		long[] pattern = { 100, 400, 100 }; // 停止 开启 停止
		// 3、调用Vibrator的vibrate方法来实现振动，不重复
		vibrator.vibrate(pattern, -1);
	}
}
