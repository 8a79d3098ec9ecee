/*
 * Stand-in for the native library MakSekure behind LoadMakSekure: only MitAdsService(), which
 * answers the ad service's base URL from the system property maksekure.ads.url, else the
 * environment variable MAKSEKURE_ADS_URL, else "".
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_dice_lab_lockscreen_knock_MitUtils_LoadMakSekure_MitAdsService(JNIEnv *env, jobject self)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "maksekure.ads.url");
    jobject url = (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    if (url != NULL) {
        return (jstring) url;
    }
    const char *fromEnv = getenv("MAKSEKURE_ADS_URL");
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : "");
}
