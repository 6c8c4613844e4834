/*
 * Wraps one native video-playback session, identified by an integer session ID, and forwards each
 * playback call to the JNI layer with that ID. The constructor asks the native side for
 * stream-control, publish and stabilization handles up front, and any that do not come back stay
 * null. Output goes to a surface through enableRender, to a GL renderer through enableGLRender, or
 * to a stream provider returned by disableRender. Each mode switch calls the reset helper for the
 * other mode, and releaseResource frees whatever sub-objects exist at that point.
 */
package com.evsalor.pancam.core.feature;

import com.evsalor.pancam.core.feature.gles.ICatchPancamGL;
import com.evsalor.pancam.core.feature.stream.ICatchStreamControl;
import com.evsalor.pancam.core.feature.stream.ICatchStreamProvider;
import com.evsalor.pancam.core.feature.stream.ICatchStreamPublish;
import com.evsalor.pancam.core.feature.stream.ICatchStreamStablization;
import com.evsalor.pancam.core.feature.utils.AppFeatureUtils;
import com.evsalor.pancam.core.jni.JPancamVideoPlayback;
import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.PartialFrameInfo;
import com.evsalor.pancam.core.util.type.NativeFile;
import com.evsalor.pancam.customer.ICatchIPancamVideoPlayback;
import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLPanoramaType;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchFileNotFoundException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchStreamAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

/**
 * The implement for {@link ICatchIPancamVideoPlayback}
 */
public final class ICatchPancamVideoPlayback extends AppFeatureUtils implements ICatchIPancamVideoPlayback {
	/**
	 * Native session handle passed as the first argument to every JNI call in this class.
	 */
	private int sessionID;
	/**
	 * Only inspected by play, to decide whether remote playback is allowed.
	 */
	private ICatchITransport transport;
	private ICatchStreamControl streamControl;
	private ICatchStreamPublish streamPublish;
	private ICatchStreamStablization streamStablization;

	/**
	 * Each of the three lookups below runs in its own try block. A thrown exception or a negative
	 * ID leaves only that one field null and does not stop the other lookups. The getters for
	 * control and stabilization later turn a null field into IchStreamNotRunningException.
	 */
	public ICatchPancamVideoPlayback(int sessionID, ICatchITransport transport) {
		this.sessionID = sessionID;
		this.transport = transport;

		try {
			// A negative ID means the native side has no stream control for this session, so no
			// wrapper is created.
			int streamControlID = JPancamVideoPlayback.getStreamControl_Jni(this.sessionID);
			if (streamControlID >= 0) {
				this.streamControl = new ICatchStreamControl(streamControlID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			int streamPublishID = JPancamVideoPlayback.getStreamPublish_Jni(this.sessionID);
			if (streamPublishID >= 0) {
				this.streamPublish = new ICatchStreamPublish(streamPublishID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			int streamStablizationID = JPancamVideoPlayback.getStreamStablization_Jni(this.sessionID);
			if (streamStablizationID >= 0) {
				this.streamStablization = new ICatchStreamStablization(streamStablizationID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * pancamGL and streamProvider are not declared in this class, so they come from
	 * AppFeatureUtils. Every field is null-checked because the constructor and the render-mode
	 * methods may never have set it. A second call repeats the releases, so it relies on each
	 * sub-object tolerating that.
	 */
	public void releaseResource() {
		if (this.pancamGL != null) this.pancamGL.releaseResource();
		if (this.streamControl != null) this.streamControl.releaseResource();
		if (this.streamPublish != null) this.streamPublish.releaseResource();
		if (this.streamProvider != null) this.streamProvider.releaseResource();
		if (this.streamStablization != null) this.streamStablization.releaseResource();
	}

	@Override
	public boolean enableRender(ICatchISurfaceContext surfaceContext) 
			throws IchInvalidSessionException, IchInvalidArgumentException, IchPermissionDeniedException {
		// Reset the GL and provider features.
		this.__reset_gl_feature();
		// Both reset helpers run before the native call, whatever its result.
		this.__reset_provider_feature();
		
		return JPancamVideoPlayback.enableRender_Jni(this.sessionID, surfaceContext.getSurfaceID());
	}

	@Override
	public ICatchIPancamGL enableGLRender() 
			throws IchInvalidSessionException, IchPermissionDeniedException {
		// The sphere type is the default for the no-argument overload.
		return this.enableGLRender(ICatchGLPanoramaType.ICH_GL_PANORAMA_TYPE_SPHERE);
	}

	@Override
	public ICatchIPancamGL enableGLRender(int panoramaType) 
			throws IchInvalidSessionException, IchPermissionDeniedException {
		// On a negative ID the method returns null before the provider reset. In that case the
		// previous provider object and the pancamGL field keep their old values.
		int glID = JPancamVideoPlayback.enableGLRender_Jni(this.sessionID, panoramaType);
		if (glID < 0) return null;

		this.__reset_provider_feature();
		
		// Replaces any earlier GL object in the field without releasing it here. The old object's
		// own finalize still frees its native side once it is collected.
		this.pancamGL = new ICatchPancamGL(glID);
		return this.pancamGL;
	}

	@Override
	public ICatchIStreamProvider disableRender() 
			throws IchInvalidSessionException, IchPermissionDeniedException {
		// This mirrors enableGLRender. A negative ID returns null and leaves the GL state
		// untouched, and only a successful switch resets the GL feature.
		int streamProviderID = JPancamVideoPlayback.disableRender_Jni(this.sessionID);
		if (streamProviderID < 0) return null;

		this.__reset_gl_feature();
		
		this.streamProvider = new ICatchStreamProvider(streamProviderID);
		return this.streamProvider;
	}

	/**
	 * Same as the overload below with cachingTime 5.
	 */
	@Override
	public boolean play(ICatchFile file, boolean disableAudio, boolean remote) 
			throws IchStreamNotSupportException, 
			IchStreamAlreadyStartedException,
			IchInvalidSessionException, 
			IchTransportException, 
			IchFileNotFoundException,
			IchInvalidArgumentException {
		// Remote playback needs a network transport, while local playback (remote false) is
		// accepted on any transport. For example, remote true over a non-network transport throws
		// here, before the file is converted or any native call runs.
		if (!(this.transport instanceof ICatchINETTransport) && remote) {
			throw new IchStreamNotSupportException("Play file on camera does not support this transport: " + this.transport);
		}
		// The native layer receives the file as a string form built by NativeFile.
		String fileString = NativeFile.toICatchFile(file);
		// Use the default buffer time.
		double cachingTime = 5;
		return JPancamVideoPlayback.play_Jni(this.sessionID, fileString, cachingTime, disableAudio, remote);
	}

	@Override
	public boolean play(ICatchFile file, boolean disableAudio, boolean remote, double cachingTime)
			throws IchStreamNotSupportException, 
			IchStreamAlreadyStartedException, 
			IchInvalidSessionException, 
			IchTransportException, 
			IchFileNotFoundException, 
			IchInvalidArgumentException {
		// Same transport rule as the five-argument overload, applied before cachingTime is passed
		// through unchanged.
		if (!(this.transport instanceof ICatchINETTransport) && remote) {
			throw new IchStreamNotSupportException("Play file on camera does not support this transport: " + this.transport);
		}
		String fileString = NativeFile.toICatchFile(file);
		return JPancamVideoPlayback.play_Jni(this.sessionID, fileString, cachingTime, disableAudio, remote);
	}

	@Override
	public boolean stop() 
			throws IchStreamNotRunningException, 
			IchInvalidSessionException, 
			IchTransportException {
		return JPancamVideoPlayback.stop_Jni(this.sessionID);
	}

	@Override
	public boolean getThumbnail(ICatchFrameBuffer frameBuffer, int timeoutInMS)
			throws IchVideoStreamClosedException,
			IchStreamNotRunningException, 
			IchTryAgainException, 
			IchInvalidSessionException, 
			IchBufferTooSmallException {
		// Stream number 0 is the default for the overload without a stream index.
		return this.getThumbnail(0, frameBuffer, timeoutInMS);
	}
	
	@Override
	public boolean getThumbnail(int streamNo, ICatchFrameBuffer frameBuffer, int timeoutInMS) 
			throws IchVideoStreamClosedException,
			IchStreamNotRunningException, 
			IchTryAgainException, 
			IchInvalidSessionException, 
			IchBufferTooSmallException {
		// The native call writes pixel data straight into the frame buffer's backing array. It
		// returns only a string that describes the frame.
		String partialFrameInfoStr = JPancamVideoPlayback
				.getThumbnail_Jni(this.sessionID, streamNo, frameBuffer.getBuffer(), timeoutInMS);

		PartialFrameInfo frameInfo = DataTypeUtil.toPartialFrameInfo(partialFrameInfoStr);
		// Both a string that cannot be parsed and a reported size of zero or less count as no
		// thumbnail. In those cases false is returned and the buffer's size and time fields are
		// left as they were.
		if (frameInfo == null || frameInfo.getFrameSize() <= 0) {
			return false;
		}
		frameBuffer.setFrameSize(frameInfo.getFrameSize());
		frameBuffer.setPresentationTime(frameInfo.getPresentationTime());
		return true;
	}
	
	@Override
	public boolean isStreamingOn() 
			throws IchInvalidSessionException, 
			IchTransportException {
		return JPancamVideoPlayback.isStreamingOn_Jni(this.sessionID);
	}

	@Override
	public double getLength() 
			throws IchStreamNotRunningException, 
			IchTransportException,
			IchInvalidSessionException {
		return JPancamVideoPlayback.getLength_Jni(this.sessionID);
	}

	@Override
	public boolean pause() 
			throws IchTransportException, 
			IchInvalidSessionException,
			IchStreamNotRunningException, 
			IchPauseFailedException {
		return JPancamVideoPlayback.pause_Jni(this.sessionID);
	}

	@Override
	public boolean resume() 
			throws IchStreamNotRunningException, 
			IchTransportException,
			IchInvalidSessionException, 
			IchResumeFailedException {
		return JPancamVideoPlayback.resume_Jni(this.sessionID);
	}

	@Override
	public boolean seek(double pts) 
			throws IchInvalidSessionException,
			IchTransportException, 
			IchStreamNotRunningException, 
			IchSeekFailedException {
		return JPancamVideoPlayback.seek_Jni(this.sessionID, pts);
	}
	
	@Override
	public ICatchIStreamControl getStreamControl() 
			throws IchStreamNotRunningException, 
			IchNotSupportedException {
		// A null field means the constructor got no handle, which this method reports as a stream
		// that is not running.
		if (this.streamControl == null) {
			throw new IchStreamNotRunningException("Streaming not running.");
		}
		return this.streamControl;
	}
	
	@Override
	public ICatchIStreamStablization getStreamStablization() 
			throws IchStreamNotRunningException, 
			IchNotSupportedException {
		if (this.streamStablization == null) {
			throw new IchStreamNotRunningException("Streaming not running.");
		}
		return this.streamStablization;
	}
}
