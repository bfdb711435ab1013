/* The server addresses of SplashActivity and HomeFragment, built from API_BASE (pom.xml's api.base). */
#include <jni.h>

#ifndef API_BASE
#error "API_BASE must be defined, for example -DAPI_BASE=\"http://127.0.0.1:8089\""
#endif

#define ADDRESS(cls, name, text) \
    JNIEXPORT jstring JNICALL Java_kannada_video_status_developerps_##cls##_##name(JNIEnv *env, jclass clazz) { \
        return (*env)->NewStringUTF(env, text); \
    }

ADDRESS(activity_SplashActivity, MoreAppListPrmList, API_BASE "/settings")
ADDRESS(fragment_HomeFragment, VideoStatusListPrmList, API_BASE "/videos")
ADDRESS(fragment_HomeFragment, NewVideoStatusListPrmList, API_BASE "/newvideos")
ADDRESS(fragment_HomeFragment, ShortVideoListPrmList, API_BASE "/shorts")
/* HomeFragment reads "MyPrm" as: the address, the body parameter's name, and its value. */
ADDRESS(fragment_HomeFragment, WallpaperListPrmList, "{\"MyPrm\":[\"" API_BASE "/wallpapers\",\"category\",\"kannada\"]}")
