/*
 * JNI binding of com.melsatra.ASR.Engine onto CMU pocketsphinx: configs are cmd_ln_t handles,
 * decoders ps_decoder_t handles, and a hypothesis is a copy of the decoder's best hypothesis text.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <pocketsphinx.h>
#include <err.h>

#define FN(name) Java_com_melsatra_ASR_Engine_##name

static void with_key(JNIEnv *env, jstring key, void (*set)(cmd_ln_t *, const char *, const void *),
		cmd_ln_t *config, const void *value)
{
	const char *k = (*env)->GetStringUTFChars(env, key, NULL);
	set(config, k, value);
	(*env)->ReleaseStringUTFChars(env, key, k);
}

static void set_float(cmd_ln_t *c, const char *k, const void *v) { cmd_ln_set_float_r(c, k, *(const double *)v); }
static void set_int(cmd_ln_t *c, const char *k, const void *v) { cmd_ln_set_int_r(c, k, *(const long *)v); }
static void set_str(cmd_ln_t *c, const char *k, const void *v) { cmd_ln_set_str_r(c, k, (const char *)v); }

JNIEXPORT jlong JNICALL FN(new_1Config_1_1SWIG_10)(JNIEnv *env, jclass cls)
{
	return (jlong)(intptr_t)cmd_ln_init(NULL, ps_args(), TRUE, NULL);
}

JNIEXPORT void JNICALL FN(delete_1Config)(JNIEnv *env, jclass cls, jlong config)
{
	cmd_ln_free_r((cmd_ln_t *)(intptr_t)config);
}

JNIEXPORT void JNICALL FN(Config_1setFloat)(JNIEnv *env, jclass cls, jlong config, jobject owner, jstring key, jdouble value)
{
	double v = value;
	with_key(env, key, set_float, (cmd_ln_t *)(intptr_t)config, &v);
}

JNIEXPORT void JNICALL FN(Config_1setInt)(JNIEnv *env, jclass cls, jlong config, jobject owner, jstring key, jint value)
{
	long v = value;
	with_key(env, key, set_int, (cmd_ln_t *)(intptr_t)config, &v);
}

JNIEXPORT void JNICALL FN(Config_1setBoolean)(JNIEnv *env, jclass cls, jlong config, jobject owner, jstring key, jboolean value)
{
	long v = value ? 1 : 0;
	with_key(env, key, set_int, (cmd_ln_t *)(intptr_t)config, &v);
}

JNIEXPORT void JNICALL FN(Config_1setString)(JNIEnv *env, jclass cls, jlong config, jobject owner, jstring key, jstring value)
{
	const char *v = (*env)->GetStringUTFChars(env, value, NULL);
	with_key(env, key, set_str, (cmd_ln_t *)(intptr_t)config, v);
	(*env)->ReleaseStringUTFChars(env, value, v);
}

JNIEXPORT void JNICALL FN(setLogfile)(JNIEnv *env, jclass cls, jstring path)
{
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	err_set_logfile(p);
	(*env)->ReleaseStringUTFChars(env, path, p);
}

JNIEXPORT jlong JNICALL FN(new_1Decoder_1_1SWIG_10)(JNIEnv *env, jclass cls)
{
	return (jlong)(intptr_t)ps_init(cmd_ln_init(NULL, ps_args(), TRUE, NULL));
}

JNIEXPORT jlong JNICALL FN(new_1Decoder_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong config, jobject owner)
{
	return (jlong)(intptr_t)ps_init((cmd_ln_t *)(intptr_t)config);
}

JNIEXPORT void JNICALL FN(delete_1Decoder)(JNIEnv *env, jclass cls, jlong decoder)
{
	ps_free((ps_decoder_t *)(intptr_t)decoder);
}

JNIEXPORT jint JNICALL FN(Decoder_1startUtt_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong decoder, jobject owner)
{
	return decoder ? ps_start_utt((ps_decoder_t *)(intptr_t)decoder) : -1;
}

JNIEXPORT jint JNICALL FN(Decoder_1processRaw_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong decoder, jobject owner,
		jshortArray data, jlong count, jboolean noSearch, jboolean fullUtt)
{
	if (!decoder)
		return -1;
	jshort *samples = (*env)->GetShortArrayElements(env, data, NULL);
	int result = ps_process_raw((ps_decoder_t *)(intptr_t)decoder, samples, (size_t)count, noSearch, fullUtt);
	(*env)->ReleaseShortArrayElements(env, data, samples, JNI_ABORT);
	return result;
}

JNIEXPORT jint JNICALL FN(Decoder_1endUtt)(JNIEnv *env, jclass cls, jlong decoder, jobject owner)
{
	return decoder ? ps_end_utt((ps_decoder_t *)(intptr_t)decoder) : -1;
}

JNIEXPORT jlong JNICALL FN(Decoder_1getHyp)(JNIEnv *env, jclass cls, jlong decoder, jobject owner)
{
	int32 score;
	const char *hyp = decoder ? ps_get_hyp((ps_decoder_t *)(intptr_t)decoder, &score) : NULL;
	return hyp ? (jlong)(intptr_t)strdup(hyp) : 0;
}

JNIEXPORT void JNICALL FN(delete_1Hypothesis)(JNIEnv *env, jclass cls, jlong hypothesis)
{
	free((char *)(intptr_t)hypothesis);
}

JNIEXPORT jstring JNICALL FN(Hypothesis_1hypstr_1get)(JNIEnv *env, jclass cls, jlong hypothesis, jobject owner)
{
	return (*env)->NewStringUTF(env, (const char *)(intptr_t)hypothesis);
}
