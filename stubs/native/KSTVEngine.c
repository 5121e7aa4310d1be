/*
 * Stand-in for the proprietary voiceprint engine libKSTVEngine, which cannot be had: the natives of
 * com.melsatra.Engine.KSTVEngine, computing from the audio they are given. An utterance is cut
 * from the level of the samples; a voice is described by its pitch and the shape of its spectrum
 * (band energies) over the voiced frames; the speaker model is the mean of the training
 * utterances and is stored as "speaker.model" in the model directory. No licence is issued here:
 * ReadAuthCode is always empty.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#define FN(name) Java_com_melsatra_Engine_KSTVEngine_##name
#define MAX_TRAIN 10
#define BANDS 16
#define FEATURES (BANDS + 1)
#define FRAME 400
#define HOP 160
#define FFT_SIZE 512
#define SPEECH_LEVEL 300
#define END_SILENCE_MS 600
#define MIN_SPEECH_MS 200

typedef struct {
	int used;
	char dir[1024];
	char log_file[1024];
	char audio_dir[1024];
	int sample_rate, accuracy, timeout, type;
	short *samples;
	int count, capacity;
	int speech_samples, silence_run, mean;
	float train[MAX_TRAIN][FEATURES];
	int train_count;
	float model[FEATURES];
	int has_model, model_saved;
} recognizer;

/* as many recognizers as the app creates; each stays where it was allocated while the table grows */
static recognizer **handles;
static int handle_count;
static pthread_mutex_t lock = PTHREAD_RECURSIVE_MUTEX_INITIALIZER_NP;

static recognizer *get(jint h)
{
	pthread_mutex_lock(&lock);
	recognizer *r = (h > 0 && h <= handle_count && handles[h - 1]->used) ? handles[h - 1] : NULL;
	pthread_mutex_unlock(&lock);
	return r;
}

static const char *utf(JNIEnv *env, jstring s, char *out, size_t size)
{
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(out, size, "%s", c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return out;
}

static void path_in(const char *dir, const char *name, char *out, size_t size)
{
	size_t n = strlen(dir);
	snprintf(out, size, "%s%s%s", dir, (n && dir[n - 1] == '/') ? "" : "/", name);
}

static void make_dirs(const char *dir)
{
	char tmp[1024];
	snprintf(tmp, sizeof tmp, "%s", dir);
	for (char *p = tmp + 1; *p; p++)
		if (*p == '/') {
			*p = 0;
			mkdir(tmp, 0700);
			*p = '/';
		}
	mkdir(tmp, 0700);
}

static int read_file(const char *path, char *out, size_t size)
{
	FILE *f = fopen(path, "r");
	if (!f)
		return -1;
	size_t n = fread(out, 1, size - 1, f);
	fclose(f);
	out[n] = 0;
	while (n && (out[n - 1] == '\n' || out[n - 1] == '\r'))
		out[--n] = 0;
	return 0;
}

static void load_model(recognizer *r)
{
	char path[1100];
	path_in(r->dir, "speaker.model", path, sizeof path);
	FILE *f = fopen(path, "rb");
	if (!f)
		return;
	if (fread(r->model, sizeof r->model, 1, f) == 1)
		r->has_model = r->model_saved = 1;
	fclose(f);
}

/* In-place radix-2 FFT of re/im with FFT_SIZE points. */
static void fft(float *re, float *im)
{
	for (int i = 1, j = 0; i < FFT_SIZE; i++) {
		int bit = FFT_SIZE >> 1;
		for (; j & bit; bit >>= 1)
			j ^= bit;
		j ^= bit;
		if (i < j) {
			float t = re[i]; re[i] = re[j]; re[j] = t;
			t = im[i]; im[i] = im[j]; im[j] = t;
		}
	}
	for (int len = 2; len <= FFT_SIZE; len <<= 1) {
		double a = -2 * M_PI / len;
		for (int i = 0; i < FFT_SIZE; i += len)
			for (int k = 0; k < len / 2; k++) {
				float wr = cos(a * k), wi = sin(a * k);
				float xr = re[i + k + len / 2] * wr - im[i + k + len / 2] * wi;
				float xi = re[i + k + len / 2] * wi + im[i + k + len / 2] * wr;
				re[i + k + len / 2] = re[i + k] - xr;
				im[i + k + len / 2] = im[i + k] - xi;
				re[i + k] += xr;
				im[i + k] += xi;
			}
	}
}

/*
 * Features of the voiced frames of an utterance: the mean log band energies, less their own mean
 * (the spectral shape, whatever the level), and the median pitch in hundreds of Hz. Returns the
 * number of voiced frames.
 */
static int features(const short *s, int n, int rate, float *out)
{
	static float re[FFT_SIZE], im[FFT_SIZE];
	float pitches[4096];
	int voiced = 0, pitched = 0;
	memset(out, 0, FEATURES * sizeof(float));
	for (int start = 0; start + FRAME <= n; start += HOP) {
		double energy = 0;
		for (int i = 0; i < FRAME; i++)
			energy += (double)s[start + i] * s[start + i];
		if (sqrt(energy / FRAME) < SPEECH_LEVEL * 1.5)
			continue;
		voiced++;
		for (int i = 0; i < FFT_SIZE; i++) {
			re[i] = i < FRAME ? s[start + i] * (0.54f - 0.46f * cos(2 * M_PI * i / (FRAME - 1))) : 0;
			im[i] = 0;
		}
		fft(re, im);
		float bands[BANDS], mean = 0;
		for (int b = 0; b < BANDS; b++) {
			/* bands spaced evenly on a mel scale from 100 Hz to 7000 Hz */
			double lo_mel = 2595 * log10(1 + 100 / 700.0), hi_mel = 2595 * log10(1 + 7000 / 700.0);
			double m0 = lo_mel + (hi_mel - lo_mel) * b / BANDS, m1 = lo_mel + (hi_mel - lo_mel) * (b + 1) / BANDS;
			int k0 = (int)(700 * (pow(10, m0 / 2595) - 1) * FFT_SIZE / rate);
			int k1 = (int)(700 * (pow(10, m1 / 2595) - 1) * FFT_SIZE / rate);
			double e = 1;
			for (int k = k0; k <= k1 && k < FFT_SIZE / 2; k++)
				e += re[k] * re[k] + im[k] * im[k];
			bands[b] = log(e);
			mean += bands[b] / BANDS;
		}
		for (int b = 0; b < BANDS; b++)
			out[b] += bands[b] - mean;
		/* pitch: the lag of the strongest normalised autocorrelation between 70 and 400 Hz */
		double best = 0, zero = 0;
		int best_lag = 0;
		for (int i = 0; i < FRAME; i++)
			zero += (double)s[start + i] * s[start + i];
		for (int lag = rate / 400; lag <= rate / 70 && lag < FRAME; lag++) {
			double c = 0;
			for (int i = 0; i + lag < FRAME; i++)
				c += (double)s[start + i] * s[start + i + lag];
			c /= zero;
			if (c > best) {
				best = c;
				best_lag = lag;
			}
		}
		if (best > 0.5 && best_lag && pitched < 4096)
			pitches[pitched++] = (float)rate / best_lag;
	}
	if (!voiced)
		return 0;
	for (int b = 0; b < BANDS; b++)
		out[b] /= voiced;
	if (pitched) {
		for (int i = 1; i < pitched; i++)
			for (int j = i; j > 0 && pitches[j - 1] > pitches[j]; j--) {
				float t = pitches[j]; pitches[j] = pitches[j - 1]; pitches[j - 1] = t;
			}
		out[BANDS] = pitches[pitched / 2] / 100;
	}
	return voiced;
}

static float distance(const float *a, const float *b)
{
	double d = 0;
	for (int i = 0; i < FEATURES; i++) {
		double w = i == BANDS ? 4.0 : 1.0;
		d += w * (a[i] - b[i]) * (a[i] - b[i]);
	}
	return (float)sqrt(d);
}

/* The largest distance from the model accepted as the same speaker, by accuracy level 1..3. */
static float threshold(const recognizer *r)
{
	return r->accuracy >= 3 ? 1.5f : r->accuracy == 2 ? 2.0f : 2.5f;
}

static void clear_voice(recognizer *r)
{
	r->count = 0;
	r->speech_samples = 0;
	r->silence_run = 0;
	r->mean = 0;
}

JNIEXPORT jint JNICALL FN(CreateRecognizer)(JNIEnv *env, jclass cls, jstring dir)
{
	pthread_mutex_lock(&lock);
	int i = 0;
	while (i < handle_count && handles[i]->used)
		i++;
	if (i == handle_count) {
		handles = realloc(handles, (handle_count + 1) * sizeof *handles);
		handles[handle_count++] = malloc(sizeof **handles);
	}
	recognizer *r = handles[i];
	memset(r, 0, sizeof *r);
	r->used = 1;
	utf(env, dir, r->dir, sizeof r->dir);
	r->sample_rate = 16000;
	r->accuracy = 2;
	r->timeout = 5;
	r->type = 1;
	load_model(r);
	pthread_mutex_unlock(&lock);
	return i + 1;
}

JNIEXPORT jint JNICALL FN(DestroyRecognizer)(JNIEnv *env, jclass cls, jint h)
{
	pthread_mutex_lock(&lock);
	recognizer *r = get(h);
	if (r) {
		free(r->samples);
		r->used = 0;
	}
	pthread_mutex_unlock(&lock);
	return r ? 0 : -1;
}

#define SETTER(name, field)                                                        \
	JNIEXPORT jint JNICALL FN(name)(JNIEnv *env, jclass cls, jint h, jint value) \
	{                                                                           \
		recognizer *r = get(h);                                                  \
		if (!r)                                                                  \
			return -1;                                                           \
		r->field = value;                                                        \
		return 0;                                                                \
	}
#define GETTER(name, field)                                            \
	JNIEXPORT jint JNICALL FN(name)(JNIEnv *env, jclass cls, jint h) \
	{                                                               \
		recognizer *r = get(h);                                      \
		return r ? r->field : -1;                                    \
	}

SETTER(SetSampleRate, sample_rate)
SETTER(SetAccuracyLevel, accuracy)
SETTER(SetTimeout, timeout)
SETTER(SetEngineType, type)
GETTER(GetAccuracyLevel, accuracy)
GETTER(GetTimeout, timeout)
GETTER(GetType, type)
GETTER(GetBufferMean, mean)

JNIEXPORT jint JNICALL FN(SetLogFile)(JNIEnv *env, jclass cls, jint h, jstring path)
{
	recognizer *r = get(h);
	if (!r)
		return -1;
	utf(env, path, r->log_file, sizeof r->log_file);
	return 0;
}

JNIEXPORT jint JNICALL FN(SetAudioFile)(JNIEnv *env, jclass cls, jint h, jstring dir)
{
	recognizer *r = get(h);
	if (!r)
		return -1;
	utf(env, dir, r->audio_dir, sizeof r->audio_dir);
	return 0;
}

JNIEXPORT jint JNICALL FN(WriteTrialStartTime)(JNIEnv *env, jclass cls, jint h, jstring time)
{
	recognizer *r = get(h);
	char path[1100], value[64];
	if (!r)
		return -1;
	make_dirs(r->dir);
	path_in(r->dir, "trial", path, sizeof path);
	FILE *f = fopen(path, "w");
	if (!f)
		return -1;
	fputs(utf(env, time, value, sizeof value), f);
	fclose(f);
	return 0;
}

JNIEXPORT jstring JNICALL FN(ReadTrialStartTime)(JNIEnv *env, jclass cls, jint h)
{
	recognizer *r = get(h);
	char path[1100], value[64] = "";
	if (r) {
		path_in(r->dir, "trial", path, sizeof path);
		read_file(path, value, sizeof value);
	}
	return (*env)->NewStringUTF(env, value);
}

JNIEXPORT jstring JNICALL FN(ReadAuthCode)(JNIEnv *env, jclass cls, jint h)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL FN(GetPrivateKey)(JNIEnv *env, jclass cls, jint h)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL FN(GetApiKey)(JNIEnv *env, jclass cls, jint h)
{
	recognizer *r = get(h);
	char path[1100], value[256] = "";
	if (r) {
		path_in(r->dir, "apikey", path, sizeof path);
		read_file(path, value, sizeof value);
	}
	return (*env)->NewStringUTF(env, value);
}

JNIEXPORT jint JNICALL FN(ClearVoiceBuffer)(JNIEnv *env, jclass cls, jint h)
{
	pthread_mutex_lock(&lock);
	recognizer *r = get(h);
	if (r)
		clear_voice(r);
	pthread_mutex_unlock(&lock);
	return r ? 0 : -1;
}

JNIEXPORT jint JNICALL FN(ClearAllVoiceBuffer)(JNIEnv *env, jclass cls, jint h)
{
	pthread_mutex_lock(&lock);
	recognizer *r = get(h);
	if (r) {
		clear_voice(r);
		r->train_count = 0;
	}
	pthread_mutex_unlock(&lock);
	return r ? 0 : -1;
}

/*
 * Adds one block of the utterance: -3 while it goes on, -2 once speech was followed by enough
 * silence or the timeout is reached, -1 for a bad handle.
 */
JNIEXPORT jint JNICALL FN(AddSample)(JNIEnv *env, jclass cls, jint h, jshortArray data, jint n)
{
	pthread_mutex_lock(&lock);
	recognizer *r = get(h);
	int result = -1;
	if (r && n > 0) {
		if (r->count + n > r->capacity) {
			r->capacity = (r->count + n) * 2;
			r->samples = realloc(r->samples, r->capacity * sizeof(short));
		}
		(*env)->GetShortArrayRegion(env, data, 0, n, r->samples + r->count);
		long sum = 0;
		for (int i = 0; i < n; i++)
			sum += abs(r->samples[r->count + i]);
		r->count += n;
		r->mean = (int)(sum / n);
		if (r->mean >= SPEECH_LEVEL) {
			r->speech_samples += n;
			r->silence_run = 0;
		} else if (r->speech_samples) {
			r->silence_run += n;
		}
		int heard = r->speech_samples >= r->sample_rate * MIN_SPEECH_MS / 1000;
		int ended = heard && r->silence_run >= r->sample_rate * END_SILENCE_MS / 1000;
		result = (ended || r->count >= r->sample_rate * r->timeout) ? -2 : -3;
	}
	pthread_mutex_unlock(&lock);
	return result;
}

/* Keeps the current utterance for training when it holds speech. */
JNIEXPORT jint JNICALL FN(AddTrainSamples)(JNIEnv *env, jclass cls, jint h)
{
	pthread_mutex_lock(&lock);
	recognizer *r = get(h);
	int result = -1;
	if (r && r->train_count < MAX_TRAIN
			&& features(r->samples, r->count, r->sample_rate, r->train[r->train_count]) > 0) {
		r->train_count++;
		result = 0;
	}
	pthread_mutex_unlock(&lock);
	return result;
}

/* Builds the speaker model from the kept utterances; they must agree with each other. */
JNIEXPORT jint JNICALL FN(StartSyncTrainerForMulSpeaker)(JNIEnv *env, jclass cls, jint h, jstring mode)
{
	pthread_mutex_lock(&lock);
	recognizer *r = get(h);
	int result = -1;
	if (r && r->train_count > 0) {
		float model[FEATURES] = { 0 };
		for (int t = 0; t < r->train_count; t++)
			for (int i = 0; i < FEATURES; i++)
				model[i] += r->train[t][i] / r->train_count;
		result = 0;
		for (int t = 0; t < r->train_count; t++)
			if (distance(r->train[t], model) > threshold(r))
				result = -1;
		if (result == 0) {
			memcpy(r->model, model, sizeof model);
			r->has_model = 1;
			r->model_saved = 0;
		}
	}
	pthread_mutex_unlock(&lock);
	return result;
}

/* Stores the trained model in the model directory, which registers the speaker. */
JNIEXPORT jint JNICALL FN(EnsureRegister)(JNIEnv *env, jclass cls, jint h)
{
	pthread_mutex_lock(&lock);
	recognizer *r = get(h);
	int result = -1;
	if (r && r->has_model) {
		char path[1100];
		make_dirs(r->dir);
		path_in(r->dir, "speaker.model", path, sizeof path);
		FILE *f = fopen(path, "wb");
		if (f && fwrite(r->model, sizeof r->model, 1, f) == 1) {
			r->model_saved = 1;
			result = 0;
		}
		if (f)
			fclose(f);
	}
	pthread_mutex_unlock(&lock);
	return result;
}

JNIEXPORT jint JNICALL FN(QueryRegisterStatus)(JNIEnv *env, jclass cls, jint h)
{
	recognizer *r = get(h);
	return (r && r->model_saved) ? 0 : -1;
}

JNIEXPORT jint JNICALL FN(IsSpeakerRegistered)(JNIEnv *env, jclass cls, jstring dir)
{
	char d[1024], path[1100];
	struct stat st;
	path_in(utf(env, dir, d, sizeof d), "speaker.model", path, sizeof path);
	return stat(path, &st) == 0 ? 0 : -1;
}

static jint verify(jint h)
{
	pthread_mutex_lock(&lock);
	recognizer *r = get(h);
	float f[FEATURES];
	int result = -1;
	if (r && r->has_model && features(r->samples, r->count, r->sample_rate, f) > 0)
		result = distance(f, r->model) <= threshold(r) ? 0 : -1;
	pthread_mutex_unlock(&lock);
	return result;
}

JNIEXPORT jint JNICALL FN(StartSyncVerification)(JNIEnv *env, jclass cls, jint h)
{
	return verify(h);
}

JNIEXPORT jint JNICALL FN(StartSyncTiVerification)(JNIEnv *env, jclass cls, jint h)
{
	return verify(h);
}
