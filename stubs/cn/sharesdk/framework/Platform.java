// Stand-in for ShareSDK (not served by any registry): a sign-in and share service reached
// through its client app. No such service is reachable here: nobody is signed in, and every
// sign-in or share is reported to the listener as an error.
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** The stand-in itself is the client, so it is present; it reports the failures. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    /** Signs in and reports the user; nobody can be signed in here. */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR, "sign-in");
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE, "sharing");
    }

    private void fail(int action, String what) {
        if (mListener != null) {
            mListener.onError(this, action, new IllegalStateException(mName + " " + what + " is not available on this device"));
        }
    }

    /** What to share; nothing is shared here, so nothing is kept. */
    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setShareType(int shareType) {
        }
    }
}
