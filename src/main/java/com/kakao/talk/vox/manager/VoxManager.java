package com.kakao.talk.vox.manager;

import com.kakao.vox.jni.VoxCore;

/**
 * Owns the one voice media engine of the app.
 */
public final class VoxManager {
    private static final VoxManager instance = new VoxManager();
    private final VoxCore voxCore = new VoxCore();

    public static VoxManager getInstance() {
        return instance;
    }

    public VoxCore getVoxCore() {
        return voxCore;
    }
}
