/*
 * Immutable role data that the game hands to SingleSDK.uploadUserData; every value is stored as
 * given, with no checks.
 */
package prj.chameleon.entity;

public class UserUploadParam {
    /**
     * OppoChannelAPITest expects only the value 1 to produce a report, so other action types are
     * dropped.
     */
    private final int actionType;
    private final String roleId;
    private final String roleName;
    private final int roleLevel;
    /**
     * The tests expect serverId and serverName to reach the report as zoneId and zoneName.
     */
    private final String serverId;
    private final String serverName;

    public UserUploadParam(int actionType, String roleId, String roleName, int roleLevel, String serverId, String serverName) {
        this.actionType = actionType;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public int getActionType() {
        return actionType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
