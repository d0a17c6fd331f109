/*
 * Stand-in for libplsql, the native library of Oracle's PL/SQL gateway, which
 * these machines lack. It defines only the native that the library's own code
 * calls, RepositoryGatewayJNI.init(), and does nothing more.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_oracle_webdb_repository_service_jni_RepositoryGatewayJNI_init(JNIEnv *env, jclass cls)
{
}
