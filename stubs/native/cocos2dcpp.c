/*
 * Stand-in for the game's native side, libcocos2dcpp (the engine and game are not rebuilt): it
 * implements the natives that the Java code declares. Each call prints one line with its arguments
 * to stderr and is kept in the Java system property "cocos2dcpp.last", where a test can read it.
 */
#include <jni.h>
#include <stdio.h>

static void record(JNIEnv *env, const char *call)
{
	fprintf(stderr, "cocos2dcpp: %s\n", call);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID set = (*env)->GetStaticMethodID(env, system, "setProperty",
			"(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
	(*env)->CallStaticObjectMethod(env, system, set,
			(*env)->NewStringUTF(env, "cocos2dcpp.last"), (*env)->NewStringUTF(env, call));
}

JNIEXPORT void JNICALL Java_com_garvito_ttxs_GameJNIHelper_onPaymentFinish(JNIEnv *env, jclass cls,
		jboolean success, jstring msg)
{
	char call[1024];
	const char *text = msg ? (*env)->GetStringUTFChars(env, msg, NULL) : NULL;
	snprintf(call, sizeof call, "onPaymentFinish(%s, %s)", success ? "true" : "false",
			text ? text : "null");
	if (text)
		(*env)->ReleaseStringUTFChars(env, msg, text);
	record(env, call);
}

JNIEXPORT void JNICALL Java_com_garvito_ttxs_UMUpdater_onHasUpdateStatus(JNIEnv *env, jclass cls,
		jboolean hasUpdate)
{
	record(env, hasUpdate ? "onHasUpdateStatus(true)" : "onHasUpdateStatus(false)");
}

JNIEXPORT void JNICALL Java_com_garvito_ttxs_UMUpdater_onUpdateTimeout(JNIEnv *env, jclass cls)
{
	record(env, "onUpdateTimeout()");
}

JNIEXPORT void JNICALL Java_com_garvito_ttxs_UMUpdater_onUpdateSelect(JNIEnv *env, jclass cls)
{
	record(env, "onUpdateSelect()");
}

JNIEXPORT void JNICALL Java_com_garvito_ttxs_UMUpdater_onUpdateCancel(JNIEnv *env, jclass cls)
{
	record(env, "onUpdateCancel()");
}

JNIEXPORT void JNICALL Java_com_garvito_ttxs_UMUpdater_onDownloadEnd(JNIEnv *env, jclass cls,
		jboolean success)
{
	record(env, success ? "onDownloadEnd(true)" : "onDownloadEnd(false)");
}

JNIEXPORT void JNICALL Java_com_garvito_ttxs_UMUpdater_onDownloadStart(JNIEnv *env, jclass cls)
{
	record(env, "onDownloadStart()");
}

JNIEXPORT void JNICALL Java_com_garvito_ttxs_UMUpdater_onDownloadUpdate(JNIEnv *env, jclass cls,
		jint progress)
{
	char call[64];
	snprintf(call, sizeof call, "onDownloadUpdate(%d)", (int) progress);
	record(env, call);
}
