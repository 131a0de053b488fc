/*
 * Stand-in for the native OLE DB for OLAP bridge "sapbiado" of the ODBO connector (098_odbo),
 * whose provider exists only on another system. It has the 15 native methods of ADOCommon and
 * the ADOMD classes; each hands its call to the Java provider class named by the system property
 * "sapbiado.provider" (a static method of the same name whose first argument is the object the
 * method was called on, then the method's own arguments). Without a provider the calls throw
 * BIResourceException, as the bridge does when it finds no provider. Build: gcc -shared -fPIC -I<jdk>/include -I<jdk>/include/linux
 * -o libsapbiado.so sapbiado.c
 */
#include <jni.h>
#include <stdarg.h>

#define IMPL "com/sap/ip/bi/sdk/dac/connector/odbo/impl/"
#define STR "Ljava/lang/String;"

/* The provider class, or NULL with an exception pending. */
static jclass provider(JNIEnv *env)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(" STR ")" STR);
    jstring name = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
        (*env)->NewStringUTF(env, "sapbiado.provider"));
    if ((*env)->ExceptionCheck(env))
        return NULL;
    if (name == NULL) {
        /* as the bridge fails when it finds no provider: BIResourceException(Locale.getDefault(), text) */
        jclass locale = (*env)->FindClass(env, "java/util/Locale");
        jobject defaultLocale = (*env)->CallStaticObjectMethod(env, locale,
            (*env)->GetStaticMethodID(env, locale, "getDefault", "()Ljava/util/Locale;"));
        jclass exception = (*env)->FindClass(env, "com/sap/ip/bi/sdk/exception/BIResourceException");
        if (exception == NULL)
            return NULL;
        jobject e = (*env)->NewObject(env, exception,
            (*env)->GetMethodID(env, exception, "<init>", "(Ljava/util/Locale;" STR ")V"), defaultLocale,
            (*env)->NewStringUTF(env, "no OLE DB for OLAP provider (system property sapbiado.provider)"));
        if (e != NULL)
            (*env)->Throw(env, (jthrowable) e);
        return NULL;
    }
    jclass thread = (*env)->FindClass(env, "java/lang/Thread");
    jobject current = (*env)->CallStaticObjectMethod(env, thread,
        (*env)->GetStaticMethodID(env, thread, "currentThread", "()Ljava/lang/Thread;"));
    jobject loader = (*env)->CallObjectMethod(env, current,
        (*env)->GetMethodID(env, thread, "getContextClassLoader", "()Ljava/lang/ClassLoader;"));
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID forName = (*env)->GetStaticMethodID(env, classClass, "forName",
        "(" STR "ZLjava/lang/ClassLoader;)Ljava/lang/Class;");
    jclass c = (jclass) (*env)->CallStaticObjectMethod(env, classClass, forName, name, JNI_TRUE, loader);
    return (*env)->ExceptionCheck(env) ? NULL : c;
}

/* The provider's static method, or NULL with an exception pending. */
static jmethodID method(JNIEnv *env, jclass *c, const char *name, const char *signature)
{
    *c = provider(env);
    if (*c == NULL)
        return NULL;
    return (*env)->GetStaticMethodID(env, *c, name, signature);
}

static void callVoid(JNIEnv *env, const char *name, const char *signature, ...)
{
    jclass c;
    jmethodID m = method(env, &c, name, signature);
    if (m == NULL)
        return;
    va_list args;
    va_start(args, signature);
    (*env)->CallStaticVoidMethodV(env, c, m, args);
    va_end(args);
}

static jobject callObject(JNIEnv *env, const char *name, const char *signature, ...)
{
    jclass c;
    jmethodID m = method(env, &c, name, signature);
    if (m == NULL)
        return NULL;
    va_list args;
    va_start(args, signature);
    jobject result = (*env)->CallStaticObjectMethodV(env, c, m, args);
    va_end(args);
    return result;
}

/* ADOCommon */

JNIEXPORT jboolean JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOCommon_isAliveN(JNIEnv *env, jobject self)
{
    jclass c;
    jmethodID m = method(env, &c, "isAliveN", "(L" IMPL "ADOCommon;)Z");
    return m == NULL ? JNI_FALSE : (*env)->CallStaticBooleanMethod(env, c, m, self);
}

JNIEXPORT void JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOCommon_openN(JNIEnv *env, jobject self,
    jstring conStr, jstring userID, jstring passWD, jlong option)
{
    callVoid(env, "openN", "(L" IMPL "ADOCommon;" STR STR STR "J)V", self, conStr, userID, passWD, option);
}

JNIEXPORT void JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOCommon_openAsUserN(JNIEnv *env, jobject self,
    jstring conStr, jstring userID, jstring passWD, jlong option, jstring logonAsUserID, jstring logonAsUserDomain,
    jstring logonAsUserPassword)
{
    callVoid(env, "openAsUserN", "(L" IMPL "ADOCommon;" STR STR STR "J" STR STR STR ")V", self, conStr, userID,
        passWD, option, logonAsUserID, logonAsUserDomain, logonAsUserPassword);
}

JNIEXPORT void JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOCommon_closeN(JNIEnv *env, jobject self)
{
    callVoid(env, "closeN", "(L" IMPL "ADOCommon;)V", self);
}

JNIEXPORT void JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOCommon_openSchemaN(JNIEnv *env, jobject self,
    jint schema, jobjectArray restrictions, jstring schemaID, jobject rs)
{
    callVoid(env, "openSchemaN", "(L" IMPL "ADOCommon;I[" STR STR "L" IMPL "Recordset;)V", self, schema,
        restrictions, schemaID, rs);
}

/* ADOMDCellSet */

JNIEXPORT jint JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDCellSet_getCellsetN(JNIEnv *env, jobject self,
    jobject con, jstring activeConnection, jstring source)
{
    jclass c;
    jmethodID m = method(env, &c, "getCellsetN", "(L" IMPL "ADOMDCellSet;L" IMPL "ADOCommon;" STR STR ")I");
    return m == NULL ? 0 : (*env)->CallStaticIntMethod(env, c, m, self, con, activeConnection, source);
}

JNIEXPORT void JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDCellSet_openN(JNIEnv *env, jobject self,
    jstring activeConnection, jstring source)
{
    callVoid(env, "openN", "(L" IMPL "ADOMDCellSet;" STR STR ")V", self, activeConnection, source);
}

JNIEXPORT void JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDCellSet_closeN(JNIEnv *env, jobject self)
{
    callVoid(env, "closeN", "(L" IMPL "ADOMDCellSet;)V", self);
}

/* ADOMDAxis, ADOMDPosition, ADOMDMember, ADOMDCell */

JNIEXPORT jstring JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDAxis_getAxisN(JNIEnv *env, jobject self,
    jobject cellset, jlong index)
{
    return (jstring) callObject(env, "getAxisN", "(L" IMPL "ADOMDAxis;L" IMPL "ADOMDCellSet;J)" STR, self, cellset,
        index);
}

JNIEXPORT jstring JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDAxis_getFilterAxisN(JNIEnv *env,
    jobject self, jobject cellset)
{
    return (jstring) callObject(env, "getFilterAxisN", "(L" IMPL "ADOMDAxis;L" IMPL "ADOMDCellSet;)" STR, self,
        cellset);
}

JNIEXPORT jlong JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDPosition_getPositionN(JNIEnv *env,
    jobject self, jobject axis, jlong index)
{
    jclass c;
    jmethodID m = method(env, &c, "getPositionN", "(L" IMPL "ADOMDPosition;L" IMPL "ADOMDAxis;J)J");
    return m == NULL ? 0 : (*env)->CallStaticLongMethod(env, c, m, self, axis, index);
}

JNIEXPORT jstring JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDPosition_getDimensionNameN(JNIEnv *env,
    jobject self, jint nPos)
{
    return (jstring) callObject(env, "getDimensionNameN", "(L" IMPL "ADOMDPosition;I)" STR, self, nPos);
}

JNIEXPORT jstring JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDMember_getPositionMemberN(JNIEnv *env,
    jobject self, jobject position, jlong index)
{
    return (jstring) callObject(env, "getPositionMemberN", "(L" IMPL "ADOMDMember;L" IMPL "ADOMDPosition;J)" STR,
        self, position, index);
}

JNIEXPORT void JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDCell_getCellN(JNIEnv *env, jobject self,
    jobject cellset, jint position)
{
    callVoid(env, "getCellN", "(L" IMPL "ADOMDCell;L" IMPL "ADOMDCellSet;I)V", self, cellset, position);
}

JNIEXPORT void JNICALL Java_com_sap_ip_bi_sdk_dac_connector_odbo_impl_ADOMDCell_getCellPropertiesN(JNIEnv *env,
    jobject self)
{
    callVoid(env, "getCellPropertiesN", "(L" IMPL "ADOMDCell;)V", self);
}
