/*
 * Converts between native op enums and the app's Java enums, with one switch per direction or
 * type. Each listed constant maps to exactly one counterpart, and mapReferrerPolicy and
 * toOpReferrerPolicy are inverses over their four values. An unlisted constant falls to the
 * default branch. That branch fails the assertion when assertions are enabled and otherwise
 * returns null, so callers may receive null. A null argument throws NullPointerException at the
 * switch.
 */
package unnamed;

import com.opera.android.op.OpDelegate$PermissionDialogType;
import com.opera.android.op.WebAudioElementPlayState;
import com.opera.android.op.WebReferrerPolicy;

/**
 * Static functions for converting between native enum types and their Java counterparts.
 */
public class EnumMappers {

    /**
     * Mapping from 'op.WebReferrerPolicy' enum.
     */
    public static ReferrerPolicy mapReferrerPolicy(WebReferrerPolicy referrerPolicy) {
        ReferrerPolicy result;

        // For example, WebReferrerPolicyOrigin yields ORIGIN, and toOpReferrerPolicy turns ORIGIN
        // back into WebReferrerPolicyOrigin.
        switch (referrerPolicy) {
            case WebReferrerPolicyAlways:
                result = ReferrerPolicy.ALWAYS;
                break;
            case WebReferrerPolicyNever:
                result = ReferrerPolicy.NEVER;
                break;
            case WebReferrerPolicyDefault:
                result = ReferrerPolicy.DEFAULT;
                break;
            case WebReferrerPolicyOrigin:
                result = ReferrerPolicy.ORIGIN;
                break;
            // Reached only by a native constant not listed above; with assertions off, the caller
            // gets null.
            default:
                result = null;
                assert false;
        }

        return result;
    }

    /**
     * Converts from Java ReferrerPolicy enum to 'op.WebReferrerPolicy' enum.
     */
    public static WebReferrerPolicy toOpReferrerPolicy(ReferrerPolicy referrerPolicy) {
        WebReferrerPolicy result;

        switch (referrerPolicy) {
            case ALWAYS:
                result = WebReferrerPolicy.WebReferrerPolicyAlways;
                break;
            case NEVER:
                result = WebReferrerPolicy.WebReferrerPolicyNever;
                break;
            case DEFAULT:
                result = WebReferrerPolicy.WebReferrerPolicyDefault;
                break;
            case ORIGIN:
                result = WebReferrerPolicy.WebReferrerPolicyOrigin;
                break;
            default:
                result = null;
                assert false;
        }

        return result;
    }

    /**
     * Mapping from 'op.OpDelegate.PermissionDialogType' enum.
     */
    public static PermissionType mapPermissionType(OpDelegate$PermissionDialogType type) {
        PermissionType result;
        // Only three permission kinds are mapped, each to the PermissionType constant of the same
        // name. Any other dialog type reaches the default branch.
        switch (type) {
            case GeolocationPermission:
                result = PermissionType.GeolocationPermission;
                break;
            case UserMediaPermission:
                result = PermissionType.UserMediaPermission;
                break;
            case QuotaPermission:
                result = PermissionType.QuotaPermission;
                break;
            default:
                // With assertions disabled, an unmapped type returns null here as well.
                result = null;
                assert false;
        }
        return result;
    }

    /**
     * Mapping from 'op.WebAudioElementPlayState' enum.
     */
    public static PlayerState mapPlayState(WebAudioElementPlayState state) {
        PlayerState result;
        // AudioPlaying, AudioSuspended and AudioInactive map to PLAYING, SUSPENDED and INACTIVE,
        // in that order.
        switch (state) {
            case AudioPlaying:
                result = PlayerState.PLAYING;
                break;
            case AudioSuspended:
                result = PlayerState.SUSPENDED;
                break;
            case AudioInactive:
                result = PlayerState.INACTIVE;
                break;
            default:
                result = null;
                assert false;
        }
        return result;
    }
}
