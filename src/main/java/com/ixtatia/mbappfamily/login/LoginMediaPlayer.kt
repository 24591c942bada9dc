/*
 * Plays one muted, looping MediaPlayer on the TextureView's surface. Playback starts as soon as a
 * surface exists, either at construction or in onSurfaceTextureAvailable. When the surface is
 * destroyed, the player and the surface are released. resume and pause act only on an existing
 * player, and after releasePlayer the next available surface can start a new one.
 */
package com.ixtatia.mbappfamily.login

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView

/**
 * Plays the looping background video of the login screens on a [TextureView]. The video is the
 * raw resource "login_video" of the app; without it, or when the device cannot play it, the view
 * simply stays empty.
 */
class LoginMediaPlayer(private val context: Context, private val textureView: TextureView) :
    TextureView.SurfaceTextureListener {

    private var player: MediaPlayer? = null
    private var surface: Surface? = null

    init {
        textureView.surfaceTextureListener = this
        // A texture that is already available gets no onSurfaceTextureAvailable call, so playback
        // starts here instead.
        if (textureView.isAvailable) textureView.surfaceTexture?.let { start(it) }
    }

    private fun videoResource(): Int =
        context.resources.getIdentifier(VIDEO_NAME, "raw", context.packageName)

    private fun start(texture: SurfaceTexture) {
        val res = videoResource()
        // getIdentifier returns 0 when no such raw resource exists, and an existing player stops a
        // second start.
        if (res == 0 || player != null) return
        surface = Surface(texture)
        // MediaPlayer.create returns null when it cannot prepare the video, and a RuntimeException
        // is caught too; in both cases player stays null and the view stays empty.
        player = try {
            MediaPlayer.create(context, res)?.apply {
                setSurface(surface)
                isLooping = true
                setVolume(0f, 0f)
                start()
            }
        } catch (e: RuntimeException) {
            null
        }
    }

    fun resume() {
        player?.takeIf { !it.isPlaying }?.start()
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun releasePlayer() {
        player?.release()
        player = null
        surface?.release()
        surface = null
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = start(texture)

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        releasePlayer()
        // Returning true tells the view it may release the texture, since nothing draws to it any
        // more.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit

    private companion object {
        const val VIDEO_NAME = "login_video"
    }
}
