/*
 * Stand-in for the native cocos2d-x game library, libgame (the game itself is not rebuilt).
 * It takes the calls that PlatformHelper makes into the game and writes what the game receives
 * to stderr, or to the file that the environment variable GAME_LOG names.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static FILE *game_open(void)
{
    const char *path = getenv("GAME_LOG");
    FILE *out = path ? fopen(path, "a") : NULL;
    return out ? out : stderr;
}

static void game_close(FILE *out)
{
    if (out == stderr)
        fflush(out);
    else
        fclose(out);
}

static void put_string(JNIEnv *env, FILE *out, const char *sep, jstring s)
{
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    fprintf(out, "%s%s", sep, c ? c : "null");
    if (c)
        (*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeLoginCallback(JNIEnv *env, jclass cls,
        jint retCode, jstring platform, jstring userid, jstring username, jobjectArray userdata)
{
    FILE *out = game_open();
    jsize n = userdata ? (*env)->GetArrayLength(env, userdata) : 0;
    fprintf(out, "loginResult(%d", (int) retCode);
    put_string(env, out, ", ", platform);
    put_string(env, out, ", ", userid);
    put_string(env, out, ", ", username);
    fprintf(out, ", [");
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, userdata, i);
        put_string(env, out, i ? ", " : "", s);
        (*env)->DeleteLocalRef(env, s);
    }
    fprintf(out, "])\n");
    game_close(out);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeLogoutCallback(JNIEnv *env, jclass cls)
{
    FILE *out = game_open();
    fprintf(out, "logoutCallback()\n");
    game_close(out);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeCallScriptFunc(JNIEnv *env, jclass cls,
        jint asyncId, jstring msgBody)
{
    FILE *out = game_open();
    fprintf(out, "callScriptFunc(%d", (int) asyncId);
    put_string(env, out, ", ", msgBody);
    fprintf(out, ")\n");
    game_close(out);
}
