/*
 * Shared profile repository that forwards avatar uploads to the ProfileDataSource given on the
 * first getInstance call.
 */
package com.ralrovio.data.source.profile;

public class ProfileRepository implements ProfileDataSource {
    private static volatile ProfileRepository instance = null;

    ProfileDataSource remote;

    /**
     * Once the instance exists, arguments to later calls are ignored.
     */
    public static ProfileRepository getInstance(ProfileDataSource remote) {
        if (instance == null) {
            synchronized (ProfileRepository.class) {
                if (instance == null) {
                    instance = new ProfileRepository(remote);
                }
            }
        }
        return instance;
    }

    private ProfileRepository(ProfileDataSource remote) {
        this.remote = remote;
    }

    @Override
    public void portrait(String m_pictureUrl, UploadAvatarCallback customDialogCallback) {
        // Passes the callback through unchanged, so all reporting is done by the remote source.
        remote.portrait(m_pictureUrl, customDialogCallback);
    }
}
