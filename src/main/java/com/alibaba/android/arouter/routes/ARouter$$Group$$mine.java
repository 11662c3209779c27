/*
 * Registers three activity classes of the "mine" group into the caller's route map, one entry per
 * path, replacing any entry already stored under the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galretec.mine.activity.AccountBalanceActivity;
import com.galretec.mine.activity.BillDetailsActivity;
import com.galretec.mine.activity.NotificationActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals but the RouteMeta gets the lowercased path and the group "mine",
    // with null, -1 and Integer.MIN_VALUE passed unchanged as the remaining arguments.
    atlas.put("/mine/activity/AccountBalanceActivity", RouteMeta.build(RouteType.ACTIVITY, AccountBalanceActivity.class, "/mine/activity/accountbalanceactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/BillDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BillDetailsActivity.class, "/mine/activity/billdetailsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/NotificationActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationActivity.class, "/mine/activity/notificationactivity", "mine", null, -1, Integer.MIN_VALUE));
  }
}
