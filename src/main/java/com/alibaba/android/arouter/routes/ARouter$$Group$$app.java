/*
 * Registers six activity classes under the "app" group by writing path-to-RouteMeta entries into a
 * map that the caller supplies and owns; nothing is kept between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galretec.promote.activity.AboutUsActivity;
import com.galretec.promote.activity.AgentWebActivity;
import com.galretec.promote.activity.AssistToRegisterActivity;
import com.galretec.promote.activity.LoginActivity;
import com.galretec.promote.activity.ModifyUserPwdActivity;
import com.galretec.promote.activity.RegisterAgentActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Map.put replaces any entry already under the same key, so a repeated call, or another group
   * writing one of these paths, leaves only the last RouteMeta written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals, but the RouteMeta gets the lowercased path, so
    // "/app/activity/AboutUsActivity" is stored inside as "/app/activity/aboutusactivity", and a
    // lookup in this map must match the key's case exactly.
    atlas.put("/app/activity/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/activity/aboutusactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/AgentWebActivity", RouteMeta.build(RouteType.ACTIVITY, AgentWebActivity.class, "/app/activity/agentwebactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/AssistToRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, AssistToRegisterActivity.class, "/app/activity/assisttoregisteractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/activity/loginactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/ModifyUserPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyUserPwdActivity.class, "/app/activity/modifyuserpwdactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/RegisterAgentActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterAgentActivity.class, "/app/activity/registeragentactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
