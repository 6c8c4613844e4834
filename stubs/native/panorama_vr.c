/*
 * Stand-in for the camera's native libraries (transport, protocol and panorama renderer), which
 * are a device and a renderer and are not rebuilt here. It answers each native method that the
 * Java code calls in the NativeValueTag form ("RET_INT::7", "RET_ERR::-92", ...), keeps the state
 * of sessions, streams, surfaces and GL renderers in memory, and makes up the frames of a stream:
 * video is I420 where every byte of frame n is n % 256, audio is 16-bit stereo PCM at 44100 Hz.
 * Nothing is drawn and no camera is reached. Built as libpanorama_vr.so; libusb_transport.so and
 * libreliant.so are built empty.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define NATIVE(cls, name, ...) \
    JNIEXPORT jstring JNICALL Java_com_evsalor_pancam_core_jni_##cls##_##name(JNIEnv *env, jclass clazz, ##__VA_ARGS__)
#define VOID_NATIVE(cls, name, ...) \
    JNIEXPORT void JNICALL Java_com_evsalor_pancam_core_jni_##cls##_##name(JNIEnv *env, jclass clazz, ##__VA_ARGS__)

/* Every native takes the lock first; every reply gives it back. Finalizers call in from their own thread. */
static pthread_mutex_t lock = PTHREAD_RECURSIVE_MUTEX_INITIALIZER_NP;
#define LOCK pthread_mutex_lock(&lock)
#define UNLOCK pthread_mutex_unlock(&lock)

static jstring reply(JNIEnv *env, const char *fmt, ...) {
    char text[4096];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(text, sizeof text, fmt, ap);
    va_end(ap);
    UNLOCK;
    /* a listener that threw leaves its exception to the Java caller */
    return (*env)->ExceptionCheck(env) ? NULL : (*env)->NewStringUTF(env, text);
}
#define OK reply(env, "RET_BOOL::true")
#define BOOL(b) reply(env, "RET_BOOL::%s", (b) ? "true" : "false")
#define INT(i) reply(env, "RET_INT::%d", (int)(i))
#define ERR(code) reply(env, "RET_ERR::%d", code)

enum {
    NOT_SUPPORTED = -3, BUF_TOO_SMALL = -7, FILE_NOT_FOUND = -9, PATH_NOT_FOUND = -10,
    INVALID_SESSION = -11, INVALID_ARGUMENT = -12, LISTENER_EXISTS = -60, LISTENER_NOT_EXISTS = -61,
    SEEK_FAILED = -71, PAUSE_FAILED = -72, RESUME_FAILED = -73, AUDIO_STREAM_CLOSED = -91,
    STREAM_NOT_RUNNING = -92, STREAM_NOT_SUPPORT = -93, PUBLISH_ALREADY_START = -103,
    PUBLISH_ALREADY_STOP = -104, MUXER_ALREADY_STARTED = -110, MUXER_START_FAILED = -111,
    MUXER_NOT_STARTED = -112, STREAM_ALREADY_STARTED = -206, SURFACE_NOT_SET = -214,
    SURFACE_ALREADY_SET = -215, FORMAT_NOT_SUPPORTED = -216, SPHERE_TYPE_NOT_SUPPORTED = -219,
    NOT_INIT = -220, ALREADY_INIT = -221
};
#define EVENT_STREAM_CLOSED 0x42
#define AUDIO_FRAME_SAMPLES 1024
#define AUDIO_FRAME_SIZE (AUDIO_FRAME_SAMPLES * 2 * 2)

/* A growable table of records, indexed by the ids handed to Java. */
typedef struct {
    void **items;
    int count;
} Table;

static int table_add(Table *t, void *item) {
    t->items = realloc(t->items, (t->count + 1) * sizeof(void *));
    t->items[t->count] = item;
    return t->count++;
}

static void *table_get(Table *t, int id) {
    return id >= 0 && id < t->count ? t->items[id] : NULL;
}

static char *cstring(JNIEnv *env, jstring text) {
    if (text == NULL) {
        return NULL;
    }
    const char *utf = (*env)->GetStringUTFChars(env, text, NULL);
    char *copy = strdup(utf);
    (*env)->ReleaseStringUTFChars(env, text, utf);
    return copy;
}

/* ---------------------------------------------------------------- sessions and streams */

typedef struct {
    int prepared, usb;
    int streaming, paused, audio, stablization, publishing;
    int w, h, fps, snapW, snapH;
    long frame, audioFrame;
    FILE *record;
    char *file, *channel;
} Session;

static Table sessions;

static Session *session(int id) {
    Session *s = table_get(&sessions, id);
    return s != NULL && s->prepared ? s : NULL;
}
#define SESSION(id) LOCK; Session *s = session(id); if (s == NULL) return ERR(INVALID_SESSION)
#define STREAMING(id) SESSION(id); if (!s->streaming) return ERR(STREAM_NOT_RUNNING)

static void start_stream(Session *s, int w, int h, int fps, int audio, const char *file) {
    s->streaming = 1;
    s->paused = 0;
    s->audio = audio;
    s->w = w;
    s->h = h;
    s->fps = fps;
    s->snapW = w;
    s->snapH = h;
    s->frame = 0;
    s->audioFrame = 0;
    free(s->file);
    s->file = file ? strdup(file) : NULL;
}

static void end_stream(Session *s) {
    s->streaming = 0;
    s->paused = 0;
    s->publishing = 0;
    if (s->record) {
        fclose(s->record);
        s->record = NULL;
    }
}

static int frame_size(Session *s) {
    return s->w * s->h * 3 / 2;
}

static double stream_time(Session *s) {
    return (double) s->frame / s->fps;
}

/* Copies the next frame into buffer and answers its size and time. */
static jstring next_frame(JNIEnv *env, Session *s, jbyteArray buffer, int video) {
    if (!s->streaming) {
        return ERR(STREAM_NOT_RUNNING);
    }
    if (!video && !s->audio) {
        return ERR(AUDIO_STREAM_CLOSED);
    }
    int size = video ? frame_size(s) : AUDIO_FRAME_SIZE;
    if (buffer == NULL || (*env)->GetArrayLength(env, buffer) < size) {
        return ERR(BUF_TOO_SMALL);
    }
    long n = video ? s->frame++ : s->audioFrame++;
    jbyte *bytes = (*env)->GetByteArrayElements(env, buffer, NULL);
    memset(bytes, (int) (n % 256), size);
    if (video && s->record) {
        fwrite(bytes, 1, size, s->record);
    }
    (*env)->ReleaseByteArrayElements(env, buffer, bytes, 0);
    double time = video ? (double) n / s->fps : (double) n * AUDIO_FRAME_SAMPLES / 44100;
    return reply(env, "RET_STRING::{\"frameSize\":%d,\"presentationTime\":%.17g}", size, time);
}

/* Duration / timescale of the mvhd box inside moov, or -1 when the file has none. */
static unsigned long long big_endian(const unsigned char *p, int n) {
    unsigned long long v = 0;
    while (n--) {
        v = v << 8 | *p++;
    }
    return v;
}

static double mp4_length(const char *path) {
    FILE *f = path ? fopen(path, "rb") : NULL;
    if (f == NULL) {
        return -1;
    }
    double length = -1;
    unsigned char head[8], mvhd[32];
    while (fread(head, 1, 8, f) == 8) {
        unsigned long long size = big_endian(head, 4);
        if (memcmp(head + 4, "moov", 4) == 0) {
            continue; /* its children follow */
        }
        if (memcmp(head + 4, "mvhd", 4) == 0) {
            int v1 = fread(mvhd, 1, 32, f) >= 20 && mvhd[0] == 1;
            unsigned long long scale = big_endian(mvhd + (v1 ? 20 : 12), 4);
            unsigned long long duration = big_endian(mvhd + (v1 ? 24 : 16), v1 ? 8 : 4);
            if (scale > 0) {
                length = (double) duration / scale;
            }
            break;
        }
        if (size < 8 || fseek(f, (long) size - 8, SEEK_CUR) != 0) {
            break;
        }
    }
    fclose(f);
    return length;
}

/* ---------------------------------------------------------------- listeners */

typedef struct Listener {
    int session; /* -1: global */
    int event, owner;
    jobject ref;
    struct Listener *next;
} Listener;

static Listener *listeners;

static Listener **find_listener(int session, int event, int owner) {
    Listener **l = &listeners;
    while (*l && !((*l)->session == session && (*l)->event == event && (*l)->owner == owner)) {
        l = &(*l)->next;
    }
    return l;
}

static jstring add_listener(JNIEnv *env, int session, int event, jobject listener, int owner) {
    Listener **at = find_listener(session, event, owner);
    if (*at) {
        return ERR(LISTENER_EXISTS);
    }
    Listener *l = calloc(1, sizeof(Listener));
    l->session = session;
    l->event = event;
    l->owner = owner;
    l->ref = (*env)->NewGlobalRef(env, listener);
    *at = l;
    return OK;
}

static void drop_listener(JNIEnv *env, Listener **at) {
    Listener *l = *at;
    *at = l->next;
    (*env)->DeleteGlobalRef(env, l->ref);
    free(l);
}

static jstring remove_listener(JNIEnv *env, int session, int event, int owner) {
    Listener **at = find_listener(session, event, owner);
    if (*at == NULL) {
        return ERR(LISTENER_NOT_EXISTS);
    }
    drop_listener(env, at);
    return OK;
}

static void drop_session_listeners(JNIEnv *env, int session) {
    Listener **l = &listeners;
    while (*l) {
        if ((*l)->session == session) {
            drop_listener(env, l);
        } else {
            l = &(*l)->next;
        }
    }
}

/* Calls CoreEventListener.notify of the session's listeners and the global ones for event. */
static void notify(JNIEnv *env, int session, int event) {
    int count = 0;
    for (Listener *l = listeners; l; l = l->next) {
        count++;
    }
    jobject *targets = calloc(count + 1, sizeof(jobject));
    count = 0;
    for (Listener *l = listeners; l; l = l->next) {
        if (l->event == event && (l->session == session || l->session == -1)) {
            targets[count++] = (*env)->NewLocalRef(env, l->ref);
        }
    }
    for (int i = 0; i < count && !(*env)->ExceptionCheck(env); i++) {
        jclass cls = (*env)->GetObjectClass(env, targets[i]);
        jmethodID method = (*env)->GetMethodID(env, cls, "notify",
                "(IIJJJDDDLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        (*env)->CallVoidMethod(env, targets[i], method, event, session, (jlong) 0, (jlong) 0, (jlong) 0,
                0.0, 0.0, 0.0, NULL, NULL, NULL);
    }
    free(targets);
}

static jstring stop_stream(JNIEnv *env, int id) {
    STREAMING(id);
    end_stream(s);
    notify(env, id, EVENT_STREAM_CLOSED);
    return OK;
}

static jstring is_streaming(JNIEnv *env, int id) {
    SESSION(id);
    return BOOL(s->streaming);
}

static jstring video_frame(JNIEnv *env, int id, jbyteArray buffer) {
    SESSION(id);
    return next_frame(env, s, buffer, 1);
}

/* Sets *flag to value, or answers code when it holds value already. */
static jstring set_flag(JNIEnv *env, int *flag, int value, int code) {
    if (*flag == value) {
        return ERR(code);
    }
    *flag = value;
    return OK;
}

/* ---------------------------------------------------------------- surfaces and GL */

static Table surfaces; /* a created surface holds a non-null mark */
static int surface_known(int id) {
    return table_get(&surfaces, id) != NULL;
}

typedef struct Pair {
    int type, surface;
    struct Pair *next;
} Pair;

typedef struct {
    int inited, panoramaType, format, w, h;
    Pair *surfaces;
} GL;

static Table gls;

static int new_gl(int panoramaType) {
    GL *g = calloc(1, sizeof(GL));
    g->panoramaType = panoramaType;
    return table_add(&gls, g);
}

static Pair **find_pair(GL *g, int type, int surface) {
    Pair **p = &g->surfaces;
    while (*p && !((*p)->type == type && (*p)->surface == surface)) {
        p = &(*p)->next;
    }
    return p;
}

static void drop_pairs(GL *g) {
    while (g->surfaces) {
        Pair *p = g->surfaces;
        g->surfaces = p->next;
        free(p);
    }
}
#define GL_INITED(id) LOCK; GL *g = table_get(&gls, id); if (g == NULL || !g->inited) return ERR(NOT_INIT)

/* ---------------------------------------------------------------- JPancamSession */

NATIVE(JPancamSession, createSession) {
    LOCK;
    return INT(table_add(&sessions, calloc(1, sizeof(Session))));
}

static jstring prepare(JNIEnv *env, int id, int usb) {
    LOCK;
    Session *s = table_get(&sessions, id);
    if (s == NULL) {
        return ERR(INVALID_SESSION);
    }
    s->prepared = 1;
    s->usb = usb;
    return OK;
}

NATIVE(JPancamSession, prepareSessionNET, jint id, jstring ip, jstring localIp, jint a, jint r, jint g, jint b,
        jfloat xdpi, jfloat ydpi) {
    if (ip == NULL || (*env)->GetStringUTFLength(env, ip) == 0) {
        LOCK;
        return ERR(INVALID_ARGUMENT);
    }
    return prepare(env, id, 0);
}

NATIVE(JPancamSession, prepareSessionUVC, jint id, jboolean bulk, jint vid, jint pid, jint fd, jint a, jint r,
        jint g, jint b, jfloat xdpi, jfloat ydpi) {
    return prepare(env, id, 1);
}

static void release_session(JNIEnv *env, int id, Session *s) {
    end_stream(s);
    drop_session_listeners(env, id);
    free(s->channel);
    s->channel = NULL;
    s->prepared = 0;
}

NATIVE(JPancamSession, destroySession, jint id) {
    SESSION(id);
    release_session(env, id, s);
    return OK;
}

NATIVE(JPancamSession, deleteSession, jint id) {
    LOCK;
    Session *s = table_get(&sessions, id);
    if (s == NULL) {
        return ERR(INVALID_SESSION);
    }
    release_session(env, id, s);
    free(s->file);
    free(s);
    sessions.items[id] = NULL;
    return OK;
}

/* Global listeners: the Java call passes (eventID, listener, ownerCode, global). */
NATIVE(JPancamSession, addEventListener, jint event, jobject listener, jint owner, jboolean global) {
    LOCK;
    return add_listener(env, -1, event, listener, owner);
}

NATIVE(JPancamSession, removeEventListener, jint event, jint owner, jboolean global) {
    LOCK;
    return remove_listener(env, -1, event, owner);
}

/* ---------------------------------------------------------------- JPancamControl */

NATIVE(JPancamControl, addEventListener, jint id, jint event, jobject listener, jint owner) {
    SESSION(id);
    return add_listener(env, id, event, listener, owner);
}

NATIVE(JPancamControl, removeEventListener, jint id, jint event, jint owner) {
    SESSION(id);
    return remove_listener(env, id, event, owner);
}

/* ---------------------------------------------------------------- JPancamInfo */

NATIVE(JPancamInfo, getSDKVersion) {
    LOCK;
    return reply(env, "RET_STRING::1.0.0-native-stand-in");
}

/* ---------------------------------------------------------------- render modes, shared by image, preview and playback */

static jstring enable_render(JNIEnv *env, int id, int surface) {
    SESSION(id);
    return surface_known(surface) ? OK : ERR(INVALID_ARGUMENT);
}

static jstring enable_gl_render(JNIEnv *env, int id, int panoramaType) {
    SESSION(id);
    return INT(new_gl(panoramaType));
}

/* The provider, stream control, publish and stabilization of a session have the session's id. */
static jstring feature_id(JNIEnv *env, int id) {
    SESSION(id);
    return INT(id);
}

static jstring answer_true(JNIEnv *env) {
    LOCK;
    return OK;
}

NATIVE(JPancamImage, enableRender, jint id, jint surface) { return enable_render(env, id, surface); }
NATIVE(JPancamImage, enableGLRender, jint id, jint type) { return enable_gl_render(env, id, type); }
NATIVE(JPancamPreview, enableRender, jint id, jint surface) { return enable_render(env, id, surface); }
NATIVE(JPancamPreview, enableGLRender, jint id, jint type) { return enable_gl_render(env, id, type); }
NATIVE(JPancamPreview, disableRender, jint id) { return feature_id(env, id); }
NATIVE(JPancamPreview, getStreamControl, jint id) { return feature_id(env, id); }
NATIVE(JPancamPreview, getStreamPublish, jint id) { return feature_id(env, id); }
NATIVE(JPancamPreview, getStreamStablization, jint id) { return feature_id(env, id); }
NATIVE(JPancamVideoPlayback, enableRender, jint id, jint surface) { return enable_render(env, id, surface); }
NATIVE(JPancamVideoPlayback, enableGLRender, jint id, jint type) { return enable_gl_render(env, id, type); }
NATIVE(JPancamVideoPlayback, disableRender, jint id) { return feature_id(env, id); }
NATIVE(JPancamVideoPlayback, getStreamControl, jint id) { return feature_id(env, id); }
NATIVE(JPancamVideoPlayback, getStreamPublish, jint id) { return feature_id(env, id); }
NATIVE(JPancamVideoPlayback, getStreamStablization, jint id) { return feature_id(env, id); }
NATIVE(JStreamProvider, removeStreamProvider, jint id) { return answer_true(env); }
NATIVE(JStreamControl, removeStreamControl, jint id) { return answer_true(env); }
NATIVE(JStreamPublish, removeStreamPublish, jint id) { return answer_true(env); }
NATIVE(JStreamStablization, removeStreamStablization, jint id) { return answer_true(env); }

/* ---------------------------------------------------------------- JPancamImage */

NATIVE(JPancamImage, update, jint id, jint format, jint w, jint h, jbyteArray buffer, jint dataSize, jfloat pitch) {
    SESSION(id);
    if (buffer == NULL || (*env)->GetArrayLength(env, buffer) < (long) w * h * 4) {
        return ERR(INVALID_ARGUMENT);
    }
    return OK;
}

NATIVE(JPancamImage, clear, jint id) {
    SESSION(id);
    return OK;
}

/* ---------------------------------------------------------------- JPancamPreview */

static int number_after(const char *text, const char *key, int fallback) {
    const char *at = strstr(text, key);
    int value = at ? atoi(at + strlen(key)) : 0;
    return value > 0 ? value : fallback;
}

NATIVE(JPancamPreview, start, jint id, jstring param, jboolean audio, jint outputFPS, jboolean convertVideo,
        jboolean convertAudio) {
    SESSION(id);
    if (s->streaming) {
        return ERR(STREAM_ALREADY_STARTED);
    }
    char *text = cstring(env, param);
    if (text == NULL || strncmp(text, s->usb ? "USB::" : "NET::", 5) != 0) {
        free(text);
        return ERR(STREAM_NOT_SUPPORT);
    }
    start_stream(s, number_after(text, "W=", 1280), number_after(text, "H=", 640), number_after(text, "FPS=", 30),
            audio, NULL);
    free(text);
    return OK;
}

NATIVE(JPancamPreview, stop, jint id) { return stop_stream(env, id); }
NATIVE(JPancamPreview, stopScsiStream, jint id, jint how) { return stop_stream(env, id); }

NATIVE(JPancamPreview, isStreamingOn, jint id) { return is_streaming(env, id); }

NATIVE(JPancamPreview, getThumbnail, jint id, jint streamNo, jbyteArray buffer, jint timeout) {
    return video_frame(env, id, buffer);
}

/* ---------------------------------------------------------------- JPancamVideoPlayback */

/* The file is {"fileHandle":3,"filePath":"..."}; org.json escapes '/' as "\/". */
static char *file_path(const char *json) {
    const char *at = json ? strstr(json, "\"filePath\":\"") : NULL;
    if (at == NULL) {
        return NULL;
    }
    at += strlen("\"filePath\":\"");
    char *path = calloc(strlen(at) + 1, 1), *out = path;
    for (; *at && *at != '"'; at++) {
        if (*at == '\\' && at[1]) {
            at++;
        }
        *out++ = *at;
    }
    return path;
}

NATIVE(JPancamVideoPlayback, play, jint id, jstring file, jdouble cachingTime, jboolean disableAudio,
        jboolean remote) {
    SESSION(id);
    if (s->streaming) {
        return ERR(STREAM_ALREADY_STARTED);
    }
    char *json = cstring(env, file);
    char *path = file_path(json);
    free(json);
    if (!remote && (path == NULL || access(path, F_OK) != 0)) {
        free(path);
        return ERR(FILE_NOT_FOUND);
    }
    start_stream(s, 1280, 640, 30, !disableAudio, path);
    free(path);
    return OK;
}

NATIVE(JPancamVideoPlayback, stop, jint id) { return stop_stream(env, id); }

NATIVE(JPancamVideoPlayback, isStreamingOn, jint id) { return is_streaming(env, id); }

NATIVE(JPancamVideoPlayback, getThumbnail, jint id, jint streamNo, jbyteArray buffer, jint timeout) {
    return video_frame(env, id, buffer);
}

NATIVE(JPancamVideoPlayback, getLength, jint id) {
    STREAMING(id);
    double length = mp4_length(s->file);
    return length < 0 ? ERR(NOT_SUPPORTED) : reply(env, "RET_DOUBLE::%.17g", length);
}

NATIVE(JPancamVideoPlayback, pause, jint id) {
    STREAMING(id);
    return set_flag(env, &s->paused, 1, PAUSE_FAILED);
}

NATIVE(JPancamVideoPlayback, resume, jint id) {
    STREAMING(id);
    return set_flag(env, &s->paused, 0, RESUME_FAILED);
}

NATIVE(JPancamVideoPlayback, seek, jint id, jdouble time) {
    STREAMING(id);
    if (time < 0 || time > mp4_length(s->file)) {
        return ERR(SEEK_FAILED);
    }
    s->frame = (long) (time * s->fps);
    s->audioFrame = (long) (time * 44100 / AUDIO_FRAME_SAMPLES);
    return OK;
}

/* ---------------------------------------------------------------- JStreamProvider */

NATIVE(JStreamProvider, containsVideoStream, jint id) {
    STREAMING(id);
    return OK;
}

NATIVE(JStreamProvider, containsAudioStream, jint id) {
    STREAMING(id);
    return BOOL(s->audio);
}

static jstring video_format(JNIEnv *env, Session *s, int streamNo) {
    return reply(env, "RET_STRING::{\"codec\":150,\"width\":%d,\"height\":%d,\"frameRate\":%d,\"streamNo\":%d}",
            s->w, s->h, s->fps, streamNo);
}

NATIVE(JStreamProvider, getVideoFormat, jint id, jint streamNo) {
    STREAMING(id);
    return video_format(env, s, streamNo);
}

NATIVE(JStreamProvider, getVideoFormats, jint id) {
    STREAMING(id);
    return video_format(env, s, 0);
}

NATIVE(JStreamProvider, getAudioFormat, jint id, jint streamNo) {
    STREAMING(id);
    if (!s->audio) {
        return ERR(AUDIO_STREAM_CLOSED);
    }
    return reply(env, "RET_STRING::{\"codec\":144,\"frequency\":44100,\"nChannels\":2,\"sampleBits\":16}");
}

NATIVE(JStreamProvider, getVideoFormatCsdA, jint id, jint streamNo, jbyteArray csd) {
    STREAMING(id);
    return INT(0);
}

NATIVE(JStreamProvider, getVideoFormatCsdB, jint id, jint streamNo, jbyteArray csd) {
    STREAMING(id);
    return INT(0);
}

NATIVE(JStreamProvider, getNextVideoFrame, jint id, jint streamNo, jbyteArray buffer) {
    return video_frame(env, id, buffer);
}

NATIVE(JStreamProvider, getNextAudioFrame, jint id, jint streamNo, jbyteArray buffer) {
    SESSION(id);
    return next_frame(env, s, buffer, 0);
}

/* ---------------------------------------------------------------- JStreamControl */

NATIVE(JStreamControl, enableAudio, jint id) {
    SESSION(id);
    s->audio = 1;
    return OK;
}

NATIVE(JStreamControl, disableAudio, jint id) {
    SESSION(id);
    s->audio = 0;
    return OK;
}

NATIVE(JStreamControl, getSupportedImageSizes, jint id) {
    STREAMING(id);
    return reply(env, "RET_STRING::[{\"imageW\":%d,\"imageH\":%d},{\"imageW\":%d,\"imageH\":%d}]",
            s->w, s->h, s->w / 2, s->h / 2);
}

NATIVE(JStreamControl, setImageSize, jint id, jint w, jint h) {
    STREAMING(id);
    if (!((w == s->w && h == s->h) || (w == s->w / 2 && h == s->h / 2))) {
        return ERR(INVALID_ARGUMENT);
    }
    s->snapW = w;
    s->snapH = h;
    return OK;
}

NATIVE(JStreamControl, snapImage, jint id, jbyteArray buffer, jboolean stitched, jint timeout) {
    STREAMING(id);
    int size = s->snapW * s->snapH * 3 / 2;
    if (buffer == NULL || (*env)->GetArrayLength(env, buffer) < size) {
        return ERR(BUF_TOO_SMALL);
    }
    jbyte *bytes = (*env)->GetByteArrayElements(env, buffer, NULL);
    memset(bytes, (int) (s->frame % 256), size);
    (*env)->ReleaseByteArrayElements(env, buffer, bytes, 0);
    return INT(size);
}

NATIVE(JStreamControl, startMovieRecord, jint id, jstring fileName, jboolean remote, jboolean tag360) {
    STREAMING(id);
    if (s->record) {
        return ERR(MUXER_ALREADY_STARTED);
    }
    char *name = cstring(env, fileName);
    s->record = name ? fopen(name, "wb") : NULL;
    free(name);
    return s->record ? OK : ERR(MUXER_START_FAILED);
}

NATIVE(JStreamControl, addMovieRecordInfo, jint id, jstring info) {
    SESSION(id);
    if (s->record == NULL) {
        return ERR(MUXER_NOT_STARTED);
    }
    char *text = cstring(env, info);
    if (text) {
        fputs(text, s->record);
    }
    free(text);
    return OK;
}

NATIVE(JStreamControl, stopMovieRecord, jint id) {
    SESSION(id);
    if (s->record == NULL) {
        return ERR(MUXER_NOT_STARTED);
    }
    fclose(s->record);
    s->record = NULL;
    return OK;
}

/* ---------------------------------------------------------------- JStreamPublish */

NATIVE(JStreamPublish, isStreamSupportPublish, jint id) {
    STREAMING(id);
    return s->usb ? ERR(STREAM_NOT_SUPPORT) : OK;
}

NATIVE(JStreamPublish, startPublishStreaming, jint id, jstring url) {
    STREAMING(id);
    return set_flag(env, &s->publishing, 1, PUBLISH_ALREADY_START);
}

NATIVE(JStreamPublish, stopPublishStreaming, jint id) {
    SESSION(id);
    return set_flag(env, &s->publishing, 0, PUBLISH_ALREADY_STOP);
}

/* The credential is access;refresh;clientId;clientSecret and needs an access token. */
NATIVE(JStreamPublish, createChannel, jint id, jstring credential, jstring resolution, jstring title, jboolean mode) {
    SESSION(id);
    char *text = cstring(env, credential);
    int parts = 1;
    for (char *c = text; c && *c; c++) {
        parts += *c == ';';
    }
    int token = text && text[0] != ';' && strncmp(text, "null;", 5) != 0;
    free(text);
    if (parts != 4 || !token) {
        return ERR(INVALID_ARGUMENT);
    }
    char *name = cstring(env, title);
    free(s->channel);
    s->channel = malloc(strlen("rtmp://localhost/live/") + (name ? strlen(name) : 0) + 1);
    sprintf(s->channel, "rtmp://localhost/live/%s", name ? name : "");
    free(name);
    return reply(env, "RET_STRING::%s", s->channel);
}

NATIVE(JStreamPublish, startLive, jint id) {
    STREAMING(id);
    if (s->channel == NULL) {
        return ERR(INVALID_ARGUMENT);
    }
    if (s->publishing) {
        return ERR(PUBLISH_ALREADY_START);
    }
    s->publishing = 1;
    return reply(env, "RET_STRING::%s", s->channel);
}

NATIVE(JStreamPublish, stopLive, jint id) {
    SESSION(id);
    s->publishing = 0;
    return OK;
}

NATIVE(JStreamPublish, deleteChannel, jint id) {
    SESSION(id);
    s->publishing = 0;
    free(s->channel);
    s->channel = NULL;
    return OK;
}

/* ---------------------------------------------------------------- JStreamStablization */

NATIVE(JStreamStablization, enableStablization, jint id) {
    SESSION(id);
    s->stablization = 1;
    return OK;
}

NATIVE(JStreamStablization, disableStablization, jint id) {
    SESSION(id);
    s->stablization = 0;
    return OK;
}

NATIVE(JStreamStablization, getStablizationInfo, jint id) {
    SESSION(id);
    return reply(env, "RET_STRING::{\"time\":%.17g,\"raw\":0,\"roll\":0,\"pitch\":0}", s->fps ? stream_time(s) : 0.0);
}

/* ---------------------------------------------------------------- JSurfaceContext */

NATIVE(JSurfaceContext, createSurfaceContext, jobject surface) {
    LOCK;
    if (surface == NULL) {
        return ERR(INVALID_ARGUMENT);
    }
    return INT(table_add(&surfaces, &surfaces));
}

NATIVE(JSurfaceContext, deleteSurfaceContext, jint id) {
    LOCK;
    if (surface_known(id)) {
        surfaces.items[id] = NULL;
    }
    return OK;
}

NATIVE(JSurfaceContext, setViewPort, jint id, jint x, jint y, jint w, jint h) {
    LOCK;
    if (!surface_known(id)) {
        return ERR(SURFACE_NOT_SET);
    }
    return w <= 0 || h <= 0 ? ERR(INVALID_ARGUMENT) : OK;
}

/* ---------------------------------------------------------------- JPancamGL */

NATIVE(JPancamGL, removeGL, jint id) {
    LOCK;
    GL *g = table_get(&gls, id);
    if (g) {
        drop_pairs(g);
        free(g);
        gls.items[id] = NULL;
    }
    return OK;
}

NATIVE(JPancamGL, init, jint id) {
    LOCK;
    GL *g = table_get(&gls, id);
    if (g == NULL) {
        return ERR(NOT_INIT);
    }
    if (g->inited) {
        return ERR(ALREADY_INIT);
    }
    g->inited = 1;
    return OK;
}

NATIVE(JPancamGL, release, jint id) {
    GL_INITED(id);
    g->inited = 0;
    g->format = 0;
    drop_pairs(g);
    return OK;
}

/* The transform of a GL has the GL's id. */
NATIVE(JPancamGL, getPancamGLTransport, jint id) {
    GL_INITED(id);
    return INT(id);
}

NATIVE(JPancamGL, changePanoramaType, jint id, jint type) {
    GL_INITED(id);
    if (type != 0 && type != 1 && type != 4 && type != 6) {
        return ERR(SPHERE_TYPE_NOT_SUPPORTED);
    }
    g->panoramaType = type;
    return OK;
}

NATIVE(JPancamGL, setSurface, jint id, jint type, jint surface) {
    GL_INITED(id);
    Pair **at = find_pair(g, type, surface);
    if (*at) {
        return ERR(SURFACE_ALREADY_SET);
    }
    *at = calloc(1, sizeof(Pair));
    (*at)->type = type;
    (*at)->surface = surface;
    return OK;
}

NATIVE(JPancamGL, removeSurface, jint id, jint type, jint surface) {
    GL_INITED(id);
    Pair **at = find_pair(g, type, surface);
    if (*at == NULL) {
        return ERR(SURFACE_NOT_SET);
    }
    Pair *p = *at;
    *at = p->next;
    free(p);
    return OK;
}

NATIVE(JPancamGL, setFormat, jint id, jint format, jint w, jint h) {
    GL_INITED(id);
    int known = format == 41 || format == 49 || format == 64 || (format >= 148 && format <= 151);
    if (!known || w <= 0 || h <= 0) {
        return ERR(FORMAT_NOT_SUPPORTED);
    }
    g->format = format;
    g->w = w;
    g->h = h;
    return OK;
}

NATIVE(JPancamGL, clearFormat, jint id) {
    GL_INITED(id);
    g->format = 0;
    return OK;
}

/* ---------------------------------------------------------------- JPancamGLTransform */

NATIVE(JPancamGLTransform, removeGLTransform, jint id) { return answer_true(env); }
NATIVE(JPancamGLTransform, reset, jint id) { return answer_true(env); }

NATIVE(JPancamGLTransform, locate, jint id, jfloat distance) {
    LOCK;
    return distance <= 0 ? ERR(INVALID_ARGUMENT) : OK;
}

NATIVE(JPancamGLTransform, scale, jint id, jfloat factor) {
    LOCK;
    return factor <= 0 ? ERR(INVALID_ARGUMENT) : OK;
}

NATIVE(JPancamGLTransform, rotateA, jint id, jfloat startX, jfloat startY, jfloat endX, jfloat endY) { return answer_true(env); }
NATIVE(JPancamGLTransform, rotateB, jint id, jint rotation, jfloat x, jfloat y, jfloat z, jlong time) {
    return answer_true(env);
}
NATIVE(JPancamGLTransform, updateGyro, jint id, jfloat x, jfloat y, jfloat z, jlong time) { return answer_true(env); }
NATIVE(JPancamGLTransform, updateAccel, jint id, jfloat x, jfloat y, jfloat z, jlong time) { return answer_true(env); }

/* ---------------------------------------------------------------- JPancamConfig */

static int cacheTime, dropTime, softwareDecoder, rtpOverTcp, extHeadCheck;
static int outputCodec[2];

NATIVE(JPancamConfig, setPreviewCacheParam, jint cache, jint drop) {
    LOCK;
    if (cache < 0 || drop < 0) {
        return ERR(INVALID_ARGUMENT);
    }
    cacheTime = cache;
    dropTime = drop;
    return OK;
}

NATIVE(JPancamConfig, getPreviewCacheTime) {
    LOCK;
    return INT(cacheTime);
}

NATIVE(JPancamConfig, setSoftwareDecoder, jboolean enable) {
    LOCK;
    softwareDecoder = enable;
    return OK;
}

NATIVE(JPancamConfig, setOutputCodec, jint codec, jint output) {
    LOCK;
    outputCodec[0] = codec;
    outputCodec[1] = output;
    return OK;
}

NATIVE(JPancamConfig, enableRTPOverTCP) {
    LOCK;
    rtpOverTcp = 1;
    return OK;
}

NATIVE(JPancamConfig, disableRTPOverTCP) {
    LOCK;
    rtpOverTcp = 0;
    return OK;
}

VOID_NATIVE(JPancamConfig, setExtHeadCheck, jboolean enable) {
    LOCK;
    extHeadCheck = enable;
    UNLOCK;
}

NATIVE(JPancamConfig, getExtHeadCheck) {
    LOCK;
    return BOOL(extHeadCheck);
}

NATIVE(JPancamConfig, enableDumpTransportStream, jboolean video, jstring path) {
    LOCK;
    char *name = cstring(env, path);
    FILE *f = name ? fopen(name, "wb") : NULL;
    free(name);
    if (f == NULL) {
        return ERR(PATH_NOT_FOUND);
    }
    fclose(f);
    return OK;
}

NATIVE(JPancamConfig, disableDumpTransportStream, jboolean video) { return answer_true(env); }

/* ---------------------------------------------------------------- JPancamLog */

#define LOG_TYPES 4
#define LOG_TYPE_APP 3
static int systemLog, fileLog, debugMode;
static char *logPath;
static int logOn[LOG_TYPES] = {1, 1, 1, 1};
static int logLevel[LOG_TYPES];

VOID_NATIVE(JPancamLog, setSystemLogOutput, jboolean flag) { systemLog = flag; }
VOID_NATIVE(JPancamLog, setFileLogOutput, jboolean flag) { fileLog = flag; }
VOID_NATIVE(JPancamLog, setDebugMode, jboolean flag) { debugMode = flag; }

VOID_NATIVE(JPancamLog, setFileLogPath, jstring path) {
    LOCK;
    free(logPath);
    logPath = cstring(env, path);
    UNLOCK;
}

VOID_NATIVE(JPancamLog, setLog, jint type, jboolean enable) {
    if (type >= 0 && type < LOG_TYPES) {
        logOn[type] = enable;
    }
}

VOID_NATIVE(JPancamLog, setLogLevel, jint type, jint level) {
    if (type >= 0 && type < LOG_TYPES) {
        logLevel[type] = level;
    }
}

/* Called as writeLog(level, tag, message). */
VOID_NATIVE(JPancamLog, writeLog, jint level, jstring tag, jstring message) {
    if (!logOn[LOG_TYPE_APP] || level < logLevel[LOG_TYPE_APP]) {
        return;
    }
    LOCK;
    char *t = cstring(env, tag), *m = cstring(env, message);
    char mark = level >= 5 ? 'E' : level >= 3 ? 'W' : 'I';
    if (systemLog) {
        printf("%c/%s: %s\n", mark, t, m);
        fflush(stdout);
    }
    FILE *f = fileLog && logPath ? fopen(logPath, "a") : NULL;
    if (f) {
        fprintf(f, "%c/%s: %s\n", mark, t, m);
        fclose(f);
    }
    free(t);
    free(m);
    UNLOCK;
}
