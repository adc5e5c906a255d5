// Stand-in for OPPO's game-centre SDK: a role's data to report.
package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

/**
 * Keeps the role data only as text, for logging.
 */
public class ReportUserGameInfoParam {
    private final String text;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String zoneId, String zoneName,
                                   String chapter, Map<String, String> ext) {
        text = "roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId
                + ", zoneName=" + zoneName + ", chapter=" + chapter + ", ext=" + ext;
    }

    @Override
    public String toString() {
        return text;
    }
}
