// Stand-in for UpdateAppUtils 2.x's Md5CheckResultListener (package listener): told whether the
// downloaded APK is signed with the same certificate as the installed app.
package listener;

public interface Md5CheckResultListener {

    void onResult(boolean result);
}
