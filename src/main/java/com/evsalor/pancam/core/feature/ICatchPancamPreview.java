/*
 * Controls live streaming for one session: starting and stopping the stream through
 * JPancamPreview, choosing where frames go, and handing out the stream control, publish and
 * stabilization helpers. The constructor asks the native side for the three helper IDs once. Any
 * lookup that throws or returns a negative ID leaves its field null, and the matching getter then
 * throws IchStreamNotRunningException. Output goes to a caller's surface, to a GL object
 * (pancamGL) or to a stream provider (streamProvider); the last two fields are inherited from
 * AppFeatureUtils, and enabling one mode calls the inherited reset helpers for the others. start
 * turns the caller's parameter into a string with a transport prefix before the native start.
 */
package com.evsalor.pancam.core.feature;

import com.evsalor.pancam.core.feature.gles.ICatchPancamGL;
import com.evsalor.pancam.core.feature.stream.ICatchStreamControl;
import com.evsalor.pancam.core.feature.stream.ICatchStreamProvider;
import com.evsalor.pancam.core.feature.stream.ICatchStreamPublish;
import com.evsalor.pancam.core.feature.stream.ICatchStreamStablization;
import com.evsalor.pancam.core.feature.utils.AppFeatureUtils;
import com.evsalor.pancam.core.jni.JPancamPreview;
import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.PartialFrameInfo;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.stream.ICatchIStreamPublish;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLPanoramaType;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchStreamAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.transport.ICatchUVCBulkTransport;
import com.evsalor.reliant.customer.transport.ICatchUVCIsoTransport;
import com.evsalor.reliant.customer.transport.ICatchUsbScsiTransport;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchStreamParam;

public final class ICatchPancamPreview extends AppFeatureUtils implements ICatchIPancamPreview {
	private int sessionID;
	/**
	 * Set once in the constructor; its class decides the prefix used in start and whether
	 * stop(nextOps) is allowed.
	 */
	private ICatchITransport transport;
	private ICatchStreamControl streamControl;
	private ICatchStreamPublish streamPublish;
	private ICatchStreamStablization streamStablization;

	public ICatchPancamPreview(int sessionID, ICatchITransport transport) {
		this.sessionID = sessionID;
		this.transport = transport;

		// Each helper lookup has its own try block, so one failure does not skip the others;
		// exceptions are only printed.
		try {
			int streamControlID = JPancamPreview.getStreamControl_Jni(this.sessionID);
			if (streamControlID >= 0) {
				this.streamControl = new ICatchStreamControl(streamControlID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			int streamPublishID = JPancamPreview.getStreamPublish_Jni(this.sessionID);
			if (streamPublishID >= 0) {
				this.streamPublish = new ICatchStreamPublish(streamPublishID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			int streamStablizationID = JPancamPreview.getStreamStablization_Jni(this.sessionID);
			if (streamStablizationID >= 0) {
				this.streamStablization = new ICatchStreamStablization(streamStablizationID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Releases each helper and output object that is not null, in the order GL, control, publish,
	 * provider, stabilization.
	 */
	public void releaseResource() {
		if (this.pancamGL != null) {
			this.pancamGL.releaseResource();
		}
		if (this.streamControl != null) {
			this.streamControl.releaseResource();
		}
		if (this.streamPublish != null) {
			this.streamPublish.releaseResource();
		}
		if (this.streamProvider != null) {
			this.streamProvider.releaseResource();
		}
		if (this.streamStablization != null) {
			this.streamStablization.releaseResource();
		}
	}

	@Override
	public boolean enableRender(ICatchISurfaceContext surfaceContext)
	        throws IchInvalidSessionException, IchPermissionDeniedException, IchInvalidArgumentException {
		// Both other output modes are reset before the native call, even if that call then fails.
		__reset_gl_feature();
		__reset_provider_feature();
		return JPancamPreview.enableRender_Jni(this.sessionID, surfaceContext.getSurfaceID());
	}

	@Override
	public ICatchIPancamGL enableGLRender() throws IchInvalidSessionException, IchPermissionDeniedException {
		return enableGLRender(ICatchGLPanoramaType.ICH_GL_PANORAMA_TYPE_SPHERE);
	}

	@Override
	public ICatchIPancamGL enableGLRender(int panoramaType) throws IchInvalidSessionException, IchPermissionDeniedException {
		// The native call comes first. A negative ID returns null and leaves the stream provider
		// and any earlier pancamGL untouched; only on success is the provider reset and pancamGL
		// replaced.
		int glID = JPancamPreview.enableGLRender_Jni(this.sessionID, panoramaType);
		if (glID < 0) {
			return null;
		}
		__reset_provider_feature();
		this.pancamGL = new ICatchPancamGL(glID);
		return this.pancamGL;
	}

	@Override
	public ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException {
		// Follows the same pattern as enableGLRender: on a negative ID nothing is reset and null
		// is returned; otherwise the GL mode is reset and a new provider wraps the ID.
		int streamProviderID = JPancamPreview.disableRender_Jni(this.sessionID);
		if (streamProviderID < 0) {
			return null;
		}
		__reset_gl_feature();
		this.streamProvider = new ICatchStreamProvider(streamProviderID);
		return this.streamProvider;
	}

	@Override
	public boolean start(ICatchStreamParam streamParam) throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException,
	        IchTransportException, IchStreamAlreadyStartedException {
		// The overloads chain down to the five-argument form with these defaults: audio off,
		// output FPS 0, video and audio conversion on.
		return start(streamParam, false);
	}

	@Override
	public boolean start(ICatchStreamParam streamParam, boolean enableAudio)
	        throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException, IchTransportException, IchStreamAlreadyStartedException {
		return start(streamParam, enableAudio, 0);
	}

	@Override
	public boolean start(ICatchStreamParam streamParam, boolean enableAudio, int outputFPS)
	        throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException, IchTransportException, IchStreamAlreadyStartedException {
		return start(streamParam, enableAudio, outputFPS, true, true);
	}

	@Override
	public boolean start(ICatchStreamParam streamParam, boolean enableAudio, int outputFPS, boolean convertVideo, boolean convertAudio)
	        throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException, IchTransportException, IchStreamAlreadyStartedException {
		if (streamParam == null) {
			throw new IchInvalidArgumentException("streamParam should not be null");
		}
		// For example, on a NET transport a streamParam whose toString() is "X" becomes a type-2
		// wrapper, and the native side receives "NET::X"; on any of the three USB transports it
		// receives "USB::X".
		ICatchStreamParam wrappedStreamParam = null;
		if (this.transport instanceof ICatchINETTransport) {
			wrappedStreamParam = new ICatchGLDefaultStreamParam(2, streamParam.toString(), 554);
		}
		if (this.transport instanceof ICatchUVCIsoTransport //
		        || this.transport instanceof ICatchUVCBulkTransport //
		        || this.transport instanceof ICatchUsbScsiTransport) {
			wrappedStreamParam = new ICatchGLDefaultStreamParam(1, streamParam.toString(), 0);
		}
		// Any other transport class, including a null transport, leaves the wrapper null and is
		// rejected here before the native call.
		if (wrappedStreamParam == null) {
			throw new IchStreamNotSupportException("The SDK does not accept transport: " + this.transport);
		}

		return JPancamPreview.start_Jni(this.sessionID, wrappedStreamParam.toString(), enableAudio, outputFPS, convertVideo, convertAudio);
	}

	@Override
	public boolean stop() throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
		return JPancamPreview.stop_Jni(this.sessionID);
	}

	@Override
	public boolean getThumbnail(ICatchFrameBuffer frameBuffer, int timeoutInMS)
	        throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException {
		// Uses stream number 0.
		return getThumbnail(0, frameBuffer, timeoutInMS);
	}

	@Override
	public boolean getThumbnail(int streamNo, ICatchFrameBuffer frameBuffer, int timeoutInMS)
	        throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException {
		// The native side fills the frame buffer's byte array and returns a text description,
		// which DataTypeUtil parses into a frame size and presentation time.
		String partialFrameInfoStr = JPancamPreview.getThumbnail_Jni(this.sessionID, streamNo, frameBuffer.getBuffer(), timeoutInMS);
		PartialFrameInfo frameInfo = DataTypeUtil.toPartialFrameInfo(partialFrameInfoStr);
		// Only a parsed result with a positive frame size updates the buffer's size and time; a
		// null result, or a size of zero or less, returns false and leaves them unchanged.
		if (frameInfo != null && frameInfo.getFrameSize() > 0) {
			frameBuffer.setFrameSize(frameInfo.getFrameSize());
			frameBuffer.setPresentationTime(frameInfo.getPresentationTime());
			return true;
		}
		return false;
	}

	@Override
	public boolean stop(int nextOps) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
		// The nextOps variant works only on a USB SCSI transport; any other transport gets an
		// IchTransportException without reaching the native side.
		if (this.transport instanceof ICatchUsbScsiTransport) {
			return JPancamPreview.stop_Jni(this.sessionID, nextOps);
		} else {
			throw new IchTransportException("Operation not supported, the next Ops only available in usb scsi mode");
		}
	}

	/**
	 * Asks the native side on every call; nothing is cached here.
	 */
	@Override
	public boolean isStreamingOn() throws IchInvalidSessionException, IchTransportException {
		return JPancamPreview.isStreamingOn_Jni(this.sessionID);
	}

	@Override
	public ICatchIStreamControl getStreamControl() throws IchStreamNotRunningException, IchNotSupportedException {
		// None of the three helper fields is assigned after the constructor, so this exception
		// reflects the lookup made at construction, not the current stream state.
		if (this.streamControl == null) {
			throw new IchStreamNotRunningException("Streaming not running.");
		}
		return this.streamControl;
	}

	@Override
	public ICatchIStreamPublish getStreamPublish() throws IchStreamNotRunningException, IchNotSupportedException {
		if (this.streamPublish == null) {
			throw new IchStreamNotRunningException("Streaming not running.");
		}
		return this.streamPublish;
	}

	@Override
	public ICatchIStreamStablization getStreamStablization() throws IchStreamNotRunningException, IchNotSupportedException {
		if (this.streamStablization == null) {
			throw new IchStreamNotRunningException("Streaming not running.");
		}
		return this.streamStablization;
	}

}
