package ads;

/**
 * Receiver of the outcome of a web page's request for device permissions (see WebPermissionMap).
 */
interface PermissionCallback {
}
