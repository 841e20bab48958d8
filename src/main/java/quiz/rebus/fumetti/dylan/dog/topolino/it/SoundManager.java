/*
 * A single process-wide SoundPool that plays sounds by indexes the caller picks: addSound loads a
 * raw resource and files its pool id under the index, and playSound looks that id up. initSounds
 * must come first, because both use the pool and context it sets. An index never added plays id 0,
 * the SparseIntArray default.
 */
package quiz.rebus.fumetti.dylan.dog.topolino.it;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundManager {

	private static SoundManager instance;

	SoundPool mSoundPool;

	private final SparseIntArray mSoundPoolMap = new SparseIntArray(); //indice -> suono caricato

	private Context mContext;

	public static synchronized SoundManager getInstance(){
		if(instance == null)
			instance = new SoundManager();
		return instance;
	}

	public void initSounds(Context context){
		mContext = context;
		mSoundPool = new SoundPool.Builder().setMaxStreams(4).build();
	}

	/**
	 * Carica il file audio rawId sotto l'indice index
	 */
	public void addSound(int index, int rawId){
		// SoundPool.load returns at once and decodes in the background.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, rawId, 1));
	}

	public void playSound(int index){
		mSoundPool.play(mSoundPoolMap.get(index), 1f, 1f, 1, 0, 1f);
	}
}
