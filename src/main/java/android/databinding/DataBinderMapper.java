/*
 * Maps a layout resource id to a binding object for an inflated view, maps a root-view tag string
 * back to that layout id, and maps a small integer id to a property name. getLayoutId turns a tag
 * such as "layout/activity_order_0" into R.layout.activity_order, and getDataBinder turns that id
 * plus the view into the matching binding class's bind result, so the two switches must list the
 * same layouts; both hold 218 cases. Every failed lookup answers with a neutral value: null for
 * bindings and names, 0 for layout ids. The instance keeps no state; the one static table lives in
 * the nested lookup class.
 */
package android.databinding;

import android.view.View;

import com.cydador.judanbao.R;

/**
 * Package-private, so only code in android.databinding can create or call it. No method reads or
 * writes an instance field, so a result never depends on which methods were called earlier. One
 * instance can therefore be shared by every caller and used in any order.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so Java inlines the value 18
   * into every class that reads it. If the value changes here, those other classes see the new
   * value only after they are recompiled.
   */
  final static int TARGET_MIN_SDK = 18;
  /**
   * Takes no arguments and sets nothing, because there are no instance fields to set. A caller can
   * build one instance and reuse it for every lookup.
   */
  public DataBinderMapper() {
  }
  /**
   * Chooses the binding class from layoutId alone and passes the view and component through
   * unchanged; nothing here checks that the view really came from that layout. For example,
   * R.layout.activity_order returns ActivityOrderBinding.bind(view, bindingComponent). Any id
   * outside the cases falls out of the switch and yields null. That includes 0, which is what
   * getLayoutId returns for an unknown tag and which Android never assigns as a resource id.
   * Callers must therefore test for null before using the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case label is an R.layout constant. Java requires case labels to be compile-time
    // constants with distinct values, so two layouts sharing one id would stop this from
    // compiling. Every case returns directly, so control never falls from one case into the next
    // and no break is needed.
    switch(layoutId) {
        // Cases run in alphabetical order of layout name: activity layouts first, then fragment
        // layouts, then the two remaining layouts. The order does not change any result, but it
        // makes it practical to check each entry against its tag "layout/<name>_0" in getLayoutId,
        // such as "layout/activity_about_us_0" for this one.
        case  R.layout.activity_about_us: {
          return com.cydador.judanbao.databinding.ActivityAboutUsBinding.bind(view, bindingComponent);
        }
        // activity_bind_mobile and activity_update_mobile, further down, are separate resources
        // with separate ids, so each has its own case. The id alone picks the binding class and
        // the view is never checked, so the id passed in must be the one the view was inflated
        // from.
        case  R.layout.activity_bind_mobile: {
          return com.cydador.judanbao.databinding.ActivityBindMobileBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_boss_statistic_list: {
          return com.cydador.judanbao.databinding.ActivityBossStatisticListBinding.bind(view, bindingComponent);
        }
        // Pairs with the tag "layout/activity_chat_0" in getLayoutId. A caller that starts from a
        // root view's tag can pass getLayoutId's result straight in here and reach
        // ActivityChatBinding, without knowing the id constant itself.
        case  R.layout.activity_chat: {
          return com.cydador.judanbao.databinding.ActivityChatBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_choose_customer: {
          return com.cydador.judanbao.databinding.ActivityChooseCustomerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_choose_live_with: {
          return com.cydador.judanbao.databinding.ActivityChooseLiveWithBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_choose_order_customer: {
          return com.cydador.judanbao.databinding.ActivityChooseOrderCustomerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_choose_tag: {
          return com.cydador.judanbao.databinding.ActivityChooseTagBinding.bind(view, bindingComponent);
        }
        // Layout ids are plain ints from R.layout, so this method can also be called with an id
        // the caller already holds, such as R.layout.activity_choose_time, without going through a
        // tag lookup first.
        case  R.layout.activity_choose_time: {
          return com.cydador.judanbao.databinding.ActivityChooseTimeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_clip_image: {
          return com.cydador.judanbao.databinding.ActivityClipImageBinding.bind(view, bindingComponent);
        }
        // activity_cloud_boss_manager and activity_cloudboss_home, below, differ only in
        // underscores, and their binding class names follow each resource name's own word breaks:
        // CloudBossManager versus CloudbossHome. A new case must name the class built from the
        // exact resource name, or the reference will not compile.
        case  R.layout.activity_cloud_boss_manager: {
          return com.cydador.judanbao.databinding.ActivityCloudBossManagerBinding.bind(view, bindingComponent);
        }
        // Matching is on the exact integer id, so similar names such as this one and
        // activity_cloud_boss_manager can never catch each other's views.
        case  R.layout.activity_cloudboss_home: {
          return com.cydador.judanbao.databinding.ActivityCloudbossHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_coupon: {
          return com.cydador.judanbao.databinding.ActivityCouponBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_create_customer: {
          return com.cydador.judanbao.databinding.ActivityCreateCustomerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_create_tag: {
          return com.cydador.judanbao.databinding.ActivityCreateTagBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_detail: {
          return com.cydador.judanbao.databinding.ActivityCustomerDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_event: {
          return com.cydador.judanbao.databinding.ActivityCustomerEventBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_event_list: {
          return com.cydador.judanbao.databinding.ActivityCustomerEventListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_order_detail: {
          return com.cydador.judanbao.databinding.ActivityCustomerOrderDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_order_manager: {
          return com.cydador.judanbao.databinding.ActivityCustomerOrderManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_picture: {
          return com.cydador.judanbao.databinding.ActivityCustomerPictureBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_picture_list: {
          return com.cydador.judanbao.databinding.ActivityCustomerPictureListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_pool: {
          return com.cydador.judanbao.databinding.ActivityCustomerPoolBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_pool_detail: {
          return com.cydador.judanbao.databinding.ActivityCustomerPoolDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_customer_tag_manage: {
          return com.cydador.judanbao.databinding.ActivityCustomerTagManageBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_dealer_info: {
          return com.cydador.judanbao.databinding.ActivityDealerInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_edit_address: {
          return com.cydador.judanbao.databinding.ActivityEditAddressBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_edit_customer: {
          return com.cydador.judanbao.databinding.ActivityEditCustomerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_exchange_confirm: {
          return com.cydador.judanbao.databinding.ActivityExchangeConfirmBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_exchange_detail: {
          return com.cydador.judanbao.databinding.ActivityExchangeDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_feedback: {
          return com.cydador.judanbao.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
        }
        // Every case body is a single static call on a fully qualified binding class. The class is
        // named in the return statement rather than imported, so adding a layout needs no new
        // import line, only a new case here and a matching case in getLayoutId.
        case  R.layout.activity_flash: {
          return com.cydador.judanbao.databinding.ActivityFlashBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_forget_pwd: {
          return com.cydador.judanbao.databinding.ActivityForgetPwdBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_booking: {
          return com.cydador.judanbao.databinding.ActivityGroupBookingBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_booking_customer: {
          return com.cydador.judanbao.databinding.ActivityGroupBookingCustomerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_booking_detail: {
          return com.cydador.judanbao.databinding.ActivityGroupBookingDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_booking_order: {
          return com.cydador.judanbao.databinding.ActivityGroupBookingOrderBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_booking_order_detail: {
          return com.cydador.judanbao.databinding.ActivityGroupBookingOrderDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_guide: {
          return com.cydador.judanbao.databinding.ActivityGuideBinding.bind(view, bindingComponent);
        }
        // Digits in a resource name stay in the class name, as activity_h5_view gives
        // ActivityH5ViewBinding. The matching tag, "layout/activity_h5_view_0", sits under the
        // largest hash label in getLayoutId.
        case  R.layout.activity_h5_view: {
          return com.cydador.judanbao.databinding.ActivityH5ViewBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_home: {
          return com.cydador.judanbao.databinding.ActivityHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_invitation: {
          return com.cydador.judanbao.databinding.ActivityInvitationBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_login: {
          return com.cydador.judanbao.databinding.ActivityLoginBinding.bind(view, bindingComponent);
        }
        // activity_main and activity_zpt_main are different resources. A view inflated from either
        // must be passed with its own id, because this switch trusts the id and never inspects the
        // view.
        case  R.layout.activity_main: {
          return com.cydador.judanbao.databinding.ActivityMainBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_mall_home: {
          return com.cydador.judanbao.databinding.ActivityMallHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_mall_list: {
          return com.cydador.judanbao.databinding.ActivityMallListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_message_detail: {
          return com.cydador.judanbao.databinding.ActivityMessageDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_message_list: {
          return com.cydador.judanbao.databinding.ActivityMessageListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_mine_activities: {
          return com.cydador.judanbao.databinding.ActivityMineActivitiesBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_mine_customer_list: {
          return com.cydador.judanbao.databinding.ActivityMineCustomerListBinding.bind(view, bindingComponent);
        }
        // Trace of a full round trip: getLayoutId("layout/activity_order_0") returns
        // R.layout.activity_order, and passing that id here returns
        // ActivityOrderBinding.bind(view, bindingComponent). If the tag were misspelled,
        // getLayoutId would return 0, and this method would return null for 0.
        case  R.layout.activity_order: {
          return com.cydador.judanbao.databinding.ActivityOrderBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_order_add: {
          return com.cydador.judanbao.databinding.ActivityOrderAddBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_order_detail: {
          return com.cydador.judanbao.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_order_list: {
          return com.cydador.judanbao.databinding.ActivityOrderListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_order_manager: {
          return com.cydador.judanbao.databinding.ActivityOrderManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_order_manager_detail: {
          return com.cydador.judanbao.databinding.ActivityOrderManagerDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_order_note: {
          return com.cydador.judanbao.databinding.ActivityOrderNoteBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_order_refund: {
          return com.cydador.judanbao.databinding.ActivityOrderRefundBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_product_details: {
          return com.cydador.judanbao.databinding.ActivityProductDetailsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_product_list: {
          return com.cydador.judanbao.databinding.ActivityProductListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_rebate: {
          return com.cydador.judanbao.databinding.ActivityRebateBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_refund: {
          return com.cydador.judanbao.databinding.ActivityRefundBinding.bind(view, bindingComponent);
        }
        // activity_register, activity_login and activity_test_login each get their own binding
        // class, even where the screens look related. Removing one layout resource means deleting
        // its case here and its case in getLayoutId together, since each case refers to the
        // R.layout constant and to the class by name.
        case  R.layout.activity_register: {
          return com.cydador.judanbao.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reserve: {
          return com.cydador.judanbao.databinding.ActivityReserveBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reserve_add: {
          return com.cydador.judanbao.databinding.ActivityReserveAddBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reserve_add_follow: {
          return com.cydador.judanbao.databinding.ActivityReserveAddFollowBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reserve_choose: {
          return com.cydador.judanbao.databinding.ActivityReserveChooseBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reserve_detail: {
          return com.cydador.judanbao.databinding.ActivityReserveDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reserve_follow_situation: {
          return com.cydador.judanbao.databinding.ActivityReserveFollowSituationBinding.bind(view, bindingComponent);
        }
        // activity_rich_text_webview and activity_webview are matched independently. A longer name
        // that contains a shorter one never shares its case, because the switch compares whole int
        // ids, not names.
        case  R.layout.activity_rich_text_webview: {
          return com.cydador.judanbao.databinding.ActivityRichTextWebviewBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_scan_order_detail: {
          return com.cydador.judanbao.databinding.ActivityScanOrderDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_scan_tip: {
          return com.cydador.judanbao.databinding.ActivityScanTipBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_score_record: {
          return com.cydador.judanbao.databinding.ActivityScoreRecordBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_select_card_list: {
          return com.cydador.judanbao.databinding.ActivitySelectCardListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_sound_setting: {
          return com.cydador.judanbao.databinding.ActivitySoundSettingBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_test_login: {
          return com.cydador.judanbao.databinding.ActivityTestLoginBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_test_scroll_view: {
          return com.cydador.judanbao.databinding.ActivityTestScrollViewBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_update_mobile: {
          return com.cydador.judanbao.databinding.ActivityUpdateMobileBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_update_nick: {
          return com.cydador.judanbao.databinding.ActivityUpdateNickBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_update_pwd: {
          return com.cydador.judanbao.databinding.ActivityUpdatePwdBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_user_account: {
          return com.cydador.judanbao.databinding.ActivityUserAccountBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_user_info: {
          return com.cydador.judanbao.databinding.ActivityUserInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_verification: {
          return com.cydador.judanbao.databinding.ActivityVerificationBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_verification_select_order: {
          return com.cydador.judanbao.databinding.ActivityVerificationSelectOrderBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_webview: {
          return com.cydador.judanbao.databinding.ActivityWebviewBinding.bind(view, bindingComponent);
        }
        // From here the activity cases carry a zpt_ prefix. Several sit beside unprefixed layouts,
        // such as activity_zpt_about_us next to activity_about_us and activity_zpt_feedback next
        // to activity_feedback. Each still has its own id and its own binding class, so one case
        // never serves both.
        case  R.layout.activity_zpt_about_us: {
          return com.cydador.judanbao.databinding.ActivityZptAboutUsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_allocation_record: {
          return com.cydador.judanbao.databinding.ActivityZptAllocationRecordBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_authentication: {
          return com.cydador.judanbao.databinding.ActivityZptAuthenticationBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_bill: {
          return com.cydador.judanbao.databinding.ActivityZptBillBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_bill_detail: {
          return com.cydador.judanbao.databinding.ActivityZptBillDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_bill_time: {
          return com.cydador.judanbao.databinding.ActivityZptBillTimeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_brokerage_detail: {
          return com.cydador.judanbao.databinding.ActivityZptBrokerageDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_brokerage_manager: {
          return com.cydador.judanbao.databinding.ActivityZptBrokerageManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_cash_prize_list: {
          return com.cydador.judanbao.databinding.ActivityZptCashPrizeListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_chat_people: {
          return com.cydador.judanbao.databinding.ActivityZptChatPeopleBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_chat_setting: {
          return com.cydador.judanbao.databinding.ActivityZptChatSettingBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_choose_customer: {
          return com.cydador.judanbao.databinding.ActivityZptChooseCustomerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_cloud_boss_message: {
          return com.cydador.judanbao.databinding.ActivityZptCloudBossMessageBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_commission_detail: {
          return com.cydador.judanbao.databinding.ActivityZptCommissionDetailBinding.bind(view, bindingComponent);
        }
        // activity_zpt_commission_detail_edit extends the name of activity_zpt_commission_detail
        // just above it. Because the switch compares ids exactly, neither case catches the other's
        // views, and each binding class is reached only through its own constant.
        case  R.layout.activity_zpt_commission_detail_edit: {
          return com.cydador.judanbao.databinding.ActivityZptCommissionDetailEditBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_commission_manager: {
          return com.cydador.judanbao.databinding.ActivityZptCommissionManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_coupon: {
          return com.cydador.judanbao.databinding.ActivityZptCouponBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_coupon_add: {
          return com.cydador.judanbao.databinding.ActivityZptCouponAddBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_coupon_auditing: {
          return com.cydador.judanbao.databinding.ActivityZptCouponAuditingBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_coupon_auditing_detail: {
          return com.cydador.judanbao.databinding.ActivityZptCouponAuditingDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_coupon_home: {
          return com.cydador.judanbao.databinding.ActivityZptCouponHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_coupon_setting: {
          return com.cydador.judanbao.databinding.ActivityZptCouponSettingBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_customer_detail: {
          return com.cydador.judanbao.databinding.ActivityZptCustomerDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_customer_event: {
          return com.cydador.judanbao.databinding.ActivityZptCustomerEventBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_customer_event_list: {
          return com.cydador.judanbao.databinding.ActivityZptCustomerEventListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_customer_picture_list: {
          return com.cydador.judanbao.databinding.ActivityZptCustomerPictureListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_customer_pool: {
          return com.cydador.judanbao.databinding.ActivityZptCustomerPoolBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_customer_pool_detail: {
          return com.cydador.judanbao.databinding.ActivityZptCustomerPoolDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_customer_reports: {
          return com.cydador.judanbao.databinding.ActivityZptCustomerReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_dealer_info: {
          return com.cydador.judanbao.databinding.ActivityZptDealerInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_feedback: {
          return com.cydador.judanbao.databinding.ActivityZptFeedbackBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_goverment_message: {
          return com.cydador.judanbao.databinding.ActivityZptGovermentMessageBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_group_customer_reports: {
          return com.cydador.judanbao.databinding.ActivityZptGroupCustomerReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_group_order_reports: {
          return com.cydador.judanbao.databinding.ActivityZptGroupOrderReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_group_reports: {
          return com.cydador.judanbao.databinding.ActivityZptGroupReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_group_statistics_reports: {
          return com.cydador.judanbao.databinding.ActivityZptGroupStatisticsReportsBinding.bind(view, bindingComponent);
        }
        // The bind call receives bindingComponent exactly as the caller supplied it; no case
        // replaces, wraps or checks it. Whatever the caller passes, null included, goes straight
        // to the binding class.
        case  R.layout.activity_zpt_lebibuy: {
          return com.cydador.judanbao.databinding.ActivityZptLebibuyBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_lineshop: {
          return com.cydador.judanbao.databinding.ActivityZptLineshopBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_main: {
          return com.cydador.judanbao.databinding.ActivityZptMainBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_maker_home: {
          return com.cydador.judanbao.databinding.ActivityZptMakerHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_maker_manager: {
          return com.cydador.judanbao.databinding.ActivityZptMakerManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_maker_recruit_setting: {
          return com.cydador.judanbao.databinding.ActivityZptMakerRecruitSettingBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_maker_setting: {
          return com.cydador.judanbao.databinding.ActivityZptMakerSettingBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_maker_shop: {
          return com.cydador.judanbao.databinding.ActivityZptMakerShopBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_maker_statistic: {
          return com.cydador.judanbao.databinding.ActivityZptMakerStatisticBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_message_detail: {
          return com.cydador.judanbao.databinding.ActivityZptMessageDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_message_list: {
          return com.cydador.judanbao.databinding.ActivityZptMessageListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_mine_customer_list: {
          return com.cydador.judanbao.databinding.ActivityZptMineCustomerListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_order: {
          return com.cydador.judanbao.databinding.ActivityZptOrderBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_order_detail: {
          return com.cydador.judanbao.databinding.ActivityZptOrderDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_order_note: {
          return com.cydador.judanbao.databinding.ActivityZptOrderNoteBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_order_reports: {
          return com.cydador.judanbao.databinding.ActivityZptOrderReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_pool_saler_allocation: {
          return com.cydador.judanbao.databinding.ActivityZptPoolSalerAllocationBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_rebate: {
          return com.cydador.judanbao.databinding.ActivityZptRebateBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_reminder_commission: {
          return com.cydador.judanbao.databinding.ActivityZptReminderCommissionBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_reports: {
          return com.cydador.judanbao.databinding.ActivityZptReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_reserve: {
          return com.cydador.judanbao.databinding.ActivityZptReserveBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_reserve_detail: {
          return com.cydador.judanbao.databinding.ActivityZptReserveDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_reserve_order_manager: {
          return com.cydador.judanbao.databinding.ActivityZptReserveOrderManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_reserve_reports: {
          return com.cydador.judanbao.databinding.ActivityZptReserveReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_reward_manager: {
          return com.cydador.judanbao.databinding.ActivityZptRewardManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_saler_allocation: {
          return com.cydador.judanbao.databinding.ActivityZptSalerAllocationBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_sales_reports: {
          return com.cydador.judanbao.databinding.ActivityZptSalesReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_scan_tip: {
          return com.cydador.judanbao.databinding.ActivityZptScanTipBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_select_account: {
          return com.cydador.judanbao.databinding.ActivityZptSelectAccountBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_set_protect: {
          return com.cydador.judanbao.databinding.ActivityZptSetProtectBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_settlement_manager: {
          return com.cydador.judanbao.databinding.ActivityZptSettlementManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_settlement_pwd: {
          return com.cydador.judanbao.databinding.ActivityZptSettlementPwdBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_shop_list: {
          return com.cydador.judanbao.databinding.ActivityZptShopListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_store_sign_detail_list: {
          return com.cydador.judanbao.databinding.ActivityZptStoreSignDetailListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_store_sign_list: {
          return com.cydador.judanbao.databinding.ActivityZptStoreSignListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_union: {
          return com.cydador.judanbao.databinding.ActivityZptUnionBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_unsettled_commission: {
          return com.cydador.judanbao.databinding.ActivityZptUnsettledCommissionBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_update_mobile: {
          return com.cydador.judanbao.databinding.ActivityZptUpdateMobileBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_update_nick: {
          return com.cydador.judanbao.databinding.ActivityZptUpdateNickBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_user_account: {
          return com.cydador.judanbao.databinding.ActivityZptUserAccountBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_user_info: {
          return com.cydador.judanbao.databinding.ActivityZptUserInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_verification: {
          return com.cydador.judanbao.databinding.ActivityZptVerificationBinding.bind(view, bindingComponent);
        }
        // activity_zpt_verification_ld and activity_zpt_verification, just above, are two ids. The
        // extra name segment carries into the class name, ActivityZptVerificationLdBinding, so the
        // two cannot be mixed up at compile time.
        case  R.layout.activity_zpt_verification_ld: {
          return com.cydador.judanbao.databinding.ActivityZptVerificationLdBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zpt_write_off_record_list: {
          return com.cydador.judanbao.databinding.ActivityZptWriteOffRecordListBinding.bind(view, bindingComponent);
        }
        // Fragment layouts resolve exactly like activity layouts: only the id matters, so this
        // serves any view inflated from one of these resources, wherever it is shown. The fragment
        // cases again run alphabetically, with the zpt_ ones grouped after the rest.
        case  R.layout.fragment_captcha_login: {
          return com.cydador.judanbao.databinding.FragmentCaptchaLoginBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_choose_order_customer_list: {
          return com.cydador.judanbao.databinding.FragmentChooseOrderCustomerListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_cloud_boss_list: {
          return com.cydador.judanbao.databinding.FragmentCloudBossListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_conversation: {
          return com.cydador.judanbao.databinding.FragmentConversationBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_customer_info: {
          return com.cydador.judanbao.databinding.FragmentCustomerInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_customer_order_list: {
          return com.cydador.judanbao.databinding.FragmentCustomerOrderListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_group_booking_list: {
          return com.cydador.judanbao.databinding.FragmentGroupBookingListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_group_booking_order_list: {
          return com.cydador.judanbao.databinding.FragmentGroupBookingOrderListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_guide: {
          return com.cydador.judanbao.databinding.FragmentGuideBinding.bind(view, bindingComponent);
        }
        // fragment_home and activity_home are distinct resources with distinct binding classes.
        // Passing a fragment's view with the activity's id would call ActivityHomeBinding.bind on
        // a view of the other layout, since nothing in this method compares the two.
        case  R.layout.fragment_home: {
          return com.cydador.judanbao.databinding.FragmentHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_invitation: {
          return com.cydador.judanbao.databinding.FragmentInvitationBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_message: {
          return com.cydador.judanbao.databinding.FragmentMessageBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_message_list: {
          return com.cydador.judanbao.databinding.FragmentMessageListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_mine: {
          return com.cydador.judanbao.databinding.FragmentMineBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_mine_activity_list: {
          return com.cydador.judanbao.databinding.FragmentMineActivityListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_mine_customer: {
          return com.cydador.judanbao.databinding.FragmentMineCustomerBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_order_list: {
          return com.cydador.judanbao.databinding.FragmentOrderListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_order_manager_list: {
          return com.cydador.judanbao.databinding.FragmentOrderManagerListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_pwd_login: {
          return com.cydador.judanbao.databinding.FragmentPwdLoginBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_rebate_list: {
          return com.cydador.judanbao.databinding.FragmentRebateListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_reserve_detail: {
          return com.cydador.judanbao.databinding.FragmentReserveDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_reserve_follow: {
          return com.cydador.judanbao.databinding.FragmentReserveFollowBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_reserve_list: {
          return com.cydador.judanbao.databinding.FragmentReserveListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_share_customer: {
          return com.cydador.judanbao.databinding.FragmentShareCustomerBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_shop: {
          return com.cydador.judanbao.databinding.FragmentShopBinding.bind(view, bindingComponent);
        }
        // The zpt_ fragment cases follow the unprefixed fragment cases. Many share a name stem
        // with a zpt_ activity, such as fragment_zpt_order_reports and activity_zpt_order_reports,
        // but are separate cases with separate classes.
        case  R.layout.fragment_zpt_brokerage_list: {
          return com.cydador.judanbao.databinding.FragmentZptBrokerageListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_commission_detail: {
          return com.cydador.judanbao.databinding.FragmentZptCommissionDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_commission_list: {
          return com.cydador.judanbao.databinding.FragmentZptCommissionListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_coupon_list: {
          return com.cydador.judanbao.databinding.FragmentZptCouponListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_customer_info: {
          return com.cydador.judanbao.databinding.FragmentZptCustomerInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_customer_reports: {
          return com.cydador.judanbao.databinding.FragmentZptCustomerReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_group_customer_reports: {
          return com.cydador.judanbao.databinding.FragmentZptGroupCustomerReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_group_order_reports: {
          return com.cydador.judanbao.databinding.FragmentZptGroupOrderReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_group_reports: {
          return com.cydador.judanbao.databinding.FragmentZptGroupReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_group_statistics_reports: {
          return com.cydador.judanbao.databinding.FragmentZptGroupStatisticsReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_home: {
          return com.cydador.judanbao.databinding.FragmentZptHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_maker_list: {
          return com.cydador.judanbao.databinding.FragmentZptMakerListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_message: {
          return com.cydador.judanbao.databinding.FragmentZptMessageBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_mine: {
          return com.cydador.judanbao.databinding.FragmentZptMineBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_order_detail: {
          return com.cydador.judanbao.databinding.FragmentZptOrderDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_order_list: {
          return com.cydador.judanbao.databinding.FragmentZptOrderListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_order_reports: {
          return com.cydador.judanbao.databinding.FragmentZptOrderReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_rebate_list: {
          return com.cydador.judanbao.databinding.FragmentZptRebateListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_reserve_detail: {
          return com.cydador.judanbao.databinding.FragmentZptReserveDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_reserve_follow: {
          return com.cydador.judanbao.databinding.FragmentZptReserveFollowBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_reserve_list: {
          return com.cydador.judanbao.databinding.FragmentZptReserveListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_reserve_order_list: {
          return com.cydador.judanbao.databinding.FragmentZptReserveOrderListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_reserve_reports: {
          return com.cydador.judanbao.databinding.FragmentZptReserveReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_reward_list: {
          return com.cydador.judanbao.databinding.FragmentZptRewardListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_sales_reports: {
          return com.cydador.judanbao.databinding.FragmentZptSalesReportsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_zpt_settlement_list: {
          return com.cydador.judanbao.databinding.FragmentZptSettlementListBinding.bind(view, bindingComponent);
        }
        // layout_sample and list_footer_view come after the fragment cases and are neither
        // activity_ nor fragment_ layouts. The switch treats them the same way: id in, that
        // class's bind result out.
        case  R.layout.layout_sample: {
          return com.cydador.judanbao.databinding.LayoutSampleBinding.bind(view, bindingComponent);
        }
        // Last case of the switch. A layout added after this point needs a case placed anywhere
        // inside the switch braces, since order never matters, plus the matching tag case in
        // getLayoutId.
        case  R.layout.list_footer_view: {
          return com.cydador.judanbao.databinding.ListFooterViewBinding.bind(view, bindingComponent);
        }
    }
    // Reached only when no case matched, so null here means layoutId has no binding class in this
    // mapper. An unknown id never throws; it just produces null.
    return null;
  }
  /**
   * Overload for a layout with several root views. It returns null for every input, including a
   * null or empty array and any layoutId, so a caller that takes this path always gets null and
   * must handle it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Turns a root-view tag into a layout resource id in two steps. A switch on tag.hashCode()
   * narrows the search to one candidate string, then equals() confirms an exact match. Example:
   * "layout/activity_order_0" is the string tested under the label -1786686828; when its hash
   * equals that label, equals succeeds and R.layout.activity_order comes back. Any other spelling
   * returns 0, including a different case, extra spaces or a different number after the final
   * underscore.
   */
  int getLayoutId(String tag) {
    // Checked before hashCode(), which would throw NullPointerException on a null reference. A
    // view with no tag therefore maps to 0, the same result as a tag that matches nothing.
    if (tag == null) {
      return 0;
    }
    // Dispatch on the tag's hash, then confirm with equals() to rule out collisions.
    final int code = tag.hashCode();
    // Labels are listed in ascending numeric order, starting from the most negative. The order
    // does not affect the result. Labels can be negative because String.hashCode builds its value
    // from character codes and powers of 31 in int arithmetic, which wraps around on overflow.
    // Each label must equal the hashCode of the string tested under it; otherwise that tag could
    // never reach its equals check and would always map to 0.
    switch(code) {
      // Every case has the same shape: compare with equals, return the id on a match, otherwise
      // break. The equals step is needed because different strings can share a hash. A different
      // tag that happens to hash to this label fails equals and ends at return 0 instead of
      // receiving this layout's id.
      case -2130087524: {
        if(tag.equals("layout/activity_zpt_pool_saler_allocation_0")) {
          return R.layout.activity_zpt_pool_saler_allocation;
        }
        // Sends a failed comparison straight to the final return 0. Without the break, control
        // would fall into the next case's equals check, and that check would also fail: strings
        // with different hash codes can never be equal, and each label is distinct. The answer
        // would still be 0, but only after testing every later case.
        break;
      }
      case -2090967882: {
        if(tag.equals("layout/activity_reserve_choose_0")) {
          return R.layout.activity_reserve_choose;
        }
        break;
      }
      case -2068280089: {
        if(tag.equals("layout/activity_forget_pwd_0")) {
          return R.layout.activity_forget_pwd;
        }
        break;
      }
      case -2051350255: {
        // Each tag repeats the layout resource name between "layout/" and "_0", so
        // "layout/activity_zpt_reserve_detail_0" maps to R.layout.activity_zpt_reserve_detail.
        // Renaming a layout means changing three things here together: the string, its hash label
        // and the returned constant.
        if(tag.equals("layout/activity_zpt_reserve_detail_0")) {
          return R.layout.activity_zpt_reserve_detail;
        }
        break;
      }
      case -2037296108: {
        if(tag.equals("layout/activity_zpt_union_0")) {
          return R.layout.activity_zpt_union;
        }
        break;
      }
      case -2020204679: {
        // Java forbids two cases with the same label. If two tags ever shared a hash, both equals
        // checks would have to sit inside one case, one after the other, instead of getting a case
        // each.
        if(tag.equals("layout/activity_edit_customer_0")) {
          return R.layout.activity_edit_customer;
        }
        break;
      }
      case -2009874179: {
        if(tag.equals("layout/fragment_zpt_reserve_list_0")) {
          return R.layout.fragment_zpt_reserve_list;
        }
        break;
      }
      case -1925304995: {
        if(tag.equals("layout/activity_zpt_coupon_home_0")) {
          return R.layout.activity_zpt_coupon_home;
        }
        break;
      }
      case -1882817130: {
        if(tag.equals("layout/activity_zpt_customer_event_0")) {
          return R.layout.activity_zpt_customer_event;
        }
        break;
      }
      case -1861130716: {
        // Matching is exact and case-sensitive. "layout/activity_zpt_bill_0" does not match
        // "layout/activity_zpt_bill_detail_0" or "layout/activity_zpt_bill_time_0"; each of those
        // has its own case and hash label further on.
        if(tag.equals("layout/activity_zpt_bill_0")) {
          return R.layout.activity_zpt_bill;
        }
        break;
      }
      case -1842543039: {
        if(tag.equals("layout/activity_zpt_reserve_reports_0")) {
          return R.layout.activity_zpt_reserve_reports;
        }
        break;
      }
      case -1840703463: {
        if(tag.equals("layout/activity_zpt_dealer_info_0")) {
          return R.layout.activity_zpt_dealer_info;
        }
        break;
      }
      case -1823563259: {
        if(tag.equals("layout/fragment_zpt_group_reports_0")) {
          return R.layout.fragment_zpt_group_reports;
        }
        break;
      }
      case -1806349526: {
        if(tag.equals("layout/activity_customer_event_list_0")) {
          return R.layout.activity_customer_event_list;
        }
        break;
      }
      case -1792754191: {
        if(tag.equals("layout/fragment_message_list_0")) {
          return R.layout.fragment_message_list;
        }
        break;
      }
      case -1786686828: {
        // Every tag costs one hashCode computation and at most one equals call, whether it is
        // short like this one or long. Length changes only how long those two calls take, not
        // which branch runs.
        if(tag.equals("layout/activity_order_0")) {
          return R.layout.activity_order;
        }
        break;
      }
      case -1776552417: {
        if(tag.equals("layout/activity_group_booking_0")) {
          return R.layout.activity_group_booking;
        }
        break;
      }
      case -1771944010: {
        if(tag.equals("layout/fragment_customer_info_0")) {
          return R.layout.fragment_customer_info;
        }
        break;
      }
      case -1766142121: {
        if(tag.equals("layout/activity_zpt_customer_detail_0")) {
          return R.layout.activity_zpt_customer_detail;
        }
        break;
      }
      case -1752405601: {
        if(tag.equals("layout/activity_mine_activities_0")) {
          return R.layout.activity_mine_activities;
        }
        break;
      }
      case -1743898798: {
        if(tag.equals("layout/activity_message_list_0")) {
          return R.layout.activity_message_list;
        }
        break;
      }
      case -1713387238: {
        if(tag.equals("layout/activity_zpt_maker_setting_0")) {
          return R.layout.activity_zpt_maker_setting;
        }
        break;
      }
      case -1707523112: {
        // Returns R.layout.activity_customer_detail, which getDataBinder turns into
        // ActivityCustomerDetailBinding. activity_zpt_customer_detail has a different tag string,
        // a different hash label and a different id, so the two never meet.
        if(tag.equals("layout/activity_customer_detail_0")) {
          return R.layout.activity_customer_detail;
        }
        break;
      }
      case -1700323631: {
        if(tag.equals("layout/fragment_mine_customer_0")) {
          return R.layout.fragment_mine_customer;
        }
        break;
      }
      case -1690503231: {
        if(tag.equals("layout/activity_zpt_commission_detail_edit_0")) {
          return R.layout.activity_zpt_commission_detail_edit;
        }
        break;
      }
      case -1670710918: {
        if(tag.equals("layout/fragment_zpt_settlement_list_0")) {
          return R.layout.fragment_zpt_settlement_list;
        }
        break;
      }
      case -1627751905: {
        if(tag.equals("layout/activity_rebate_0")) {
          return R.layout.activity_rebate;
        }
        break;
      }
      case -1625081871: {
        if(tag.equals("layout/activity_customer_tag_manage_0")) {
          return R.layout.activity_customer_tag_manage;
        }
        break;
      }
      case -1621463161: {
        if(tag.equals("layout/activity_zpt_brokerage_detail_0")) {
          return R.layout.activity_zpt_brokerage_detail;
        }
        break;
      }
      case -1617737672: {
        if(tag.equals("layout/activity_test_login_0")) {
          return R.layout.activity_test_login;
        }
        break;
      }
      case -1591025477: {
        if(tag.equals("layout/activity_zpt_customer_reports_0")) {
          return R.layout.activity_zpt_customer_reports;
        }
        break;
      }
      case -1569720534: {
        if(tag.equals("layout/activity_scan_order_detail_0")) {
          return R.layout.activity_scan_order_detail;
        }
        break;
      }
      case -1567852165: {
        if(tag.equals("layout/activity_zpt_group_customer_reports_0")) {
          return R.layout.activity_zpt_group_customer_reports;
        }
        break;
      }
      case -1553685674: {
        // "layout/activity_zpt_main_0" and "layout/activity_main_0" land under unrelated hash
        // labels, far apart in the switch. Hash order has nothing to do with alphabetical order,
        // so a tag's neighbours here tell nothing about its name.
        if(tag.equals("layout/activity_zpt_main_0")) {
          return R.layout.activity_zpt_main;
        }
        break;
      }
      case -1532593242: {
        if(tag.equals("layout/activity_test_scroll_view_0")) {
          return R.layout.activity_test_scroll_view;
        }
        break;
      }
      case -1521336071: {
        if(tag.equals("layout/activity_zpt_brokerage_manager_0")) {
          return R.layout.activity_zpt_brokerage_manager;
        }
        break;
      }
      case -1494944588: {
        if(tag.equals("layout/activity_refund_0")) {
          return R.layout.activity_refund;
        }
        break;
      }
      case -1494203359: {
        if(tag.equals("layout/activity_cloud_boss_manager_0")) {
          return R.layout.activity_cloud_boss_manager;
        }
        break;
      }
      case -1477671891: {
        if(tag.equals("layout/activity_zpt_coupon_auditing_detail_0")) {
          return R.layout.activity_zpt_coupon_auditing_detail;
        }
        break;
      }
      case -1442349606: {
        if(tag.equals("layout/fragment_zpt_group_customer_reports_0")) {
          return R.layout.fragment_zpt_group_customer_reports;
        }
        break;
      }
      case -1427045035: {
        if(tag.equals("layout/activity_zpt_authentication_0")) {
          return R.layout.activity_zpt_authentication;
        }
        break;
      }
      case -1395628144: {
        if(tag.equals("layout/activity_zpt_mine_customer_list_0")) {
          return R.layout.activity_zpt_mine_customer_list;
        }
        break;
      }
      case -1366663895: {
        if(tag.equals("layout/activity_customer_order_detail_0")) {
          return R.layout.activity_customer_order_detail;
        }
        break;
      }
      case -1358423370: {
        // The returned value is the same R.layout constant that getDataBinder switches on. The two
        // methods therefore agree as long as each layout appears in both, with the same resource
        // name in each.
        if(tag.equals("layout/activity_flash_0")) {
          return R.layout.activity_flash;
        }
        break;
      }
      case -1331294616: {
        if(tag.equals("layout/activity_clip_image_0")) {
          return R.layout.activity_clip_image;
        }
        break;
      }
      case -1314299144: {
        if(tag.equals("layout/activity_product_details_0")) {
          return R.layout.activity_product_details;
        }
        break;
      }
      case -1273278781: {
        if(tag.equals("layout/activity_update_pwd_0")) {
          return R.layout.activity_update_pwd;
        }
        break;
      }
      case -1273235875: {
        if(tag.equals("layout/fragment_zpt_coupon_list_0")) {
          return R.layout.fragment_zpt_coupon_list;
        }
        break;
      }
      case -1254111760: {
        if(tag.equals("layout/activity_mall_home_0")) {
          return R.layout.activity_mall_home;
        }
        break;
      }
      case -1247067474: {
        if(tag.equals("layout/activity_choose_tag_0")) {
          return R.layout.activity_choose_tag;
        }
        break;
      }
      case -1160250859: {
        if(tag.equals("layout/activity_scan_tip_0")) {
          return R.layout.activity_scan_tip;
        }
        break;
      }
      case -1157334558: {
        if(tag.equals("layout/activity_coupon_0")) {
          return R.layout.activity_coupon;
        }
        break;
      }
      case -1151090601: {
        if(tag.equals("layout/activity_zpt_maker_home_0")) {
          return R.layout.activity_zpt_maker_home;
        }
        break;
      }
      case -1150686843: {
        if(tag.equals("layout/activity_message_detail_0")) {
          return R.layout.activity_message_detail;
        }
        break;
      }
      case -1144943121: {
        if(tag.equals("layout/activity_mall_list_0")) {
          return R.layout.activity_mall_list;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1082988767: {
        if(tag.equals("layout/activity_zpt_verification_ld_0")) {
          return R.layout.activity_zpt_verification_ld;
        }
        break;
      }
      case -1049488326: {
        if(tag.equals("layout/activity_zpt_reward_manager_0")) {
          return R.layout.activity_zpt_reward_manager;
        }
        break;
      }
      case -1025840228: {
        if(tag.equals("layout/fragment_reserve_list_0")) {
          return R.layout.fragment_reserve_list;
        }
        break;
      }
      case -1006223935: {
        if(tag.equals("layout/activity_zpt_reserve_0")) {
          return R.layout.activity_zpt_reserve;
        }
        break;
      }
      case -995293333: {
        // Tags are not limited to activity_ and fragment_ names. "layout/layout_sample_0" and
        // "layout/list_footer_view_0" follow the same prefix-name-suffix pattern and are matched
        // by the same hash-then-equals rule.
        if(tag.equals("layout/layout_sample_0")) {
          return R.layout.layout_sample;
        }
        break;
      }
      case -990335363: {
        if(tag.equals("layout/fragment_mine_activity_list_0")) {
          return R.layout.fragment_mine_activity_list;
        }
        break;
      }
      case -978359506: {
        // Every string compared ends in "_0". A tag for the same layout with any other trailing
        // number has a different hash and a different spelling, so it gets 0 here.
        if(tag.equals("layout/fragment_mine_0")) {
          return R.layout.fragment_mine;
        }
        break;
      }
      case -956323698: {
        if(tag.equals("layout/fragment_zpt_reserve_order_list_0")) {
          return R.layout.fragment_zpt_reserve_order_list;
        }
        break;
      }
      case -955518717: {
        if(tag.equals("layout/fragment_guide_0")) {
          return R.layout.fragment_guide;
        }
        break;
      }
      case -946962898: {
        if(tag.equals("layout/activity_group_booking_order_0")) {
          return R.layout.activity_group_booking_order;
        }
        break;
      }
      case -930602095: {
        if(tag.equals("layout/activity_zpt_sales_reports_0")) {
          return R.layout.activity_zpt_sales_reports;
        }
        break;
      }
      case -929470503: {
        if(tag.equals("layout/fragment_share_customer_0")) {
          return R.layout.fragment_share_customer;
        }
        break;
      }
      case -902583016: {
        if(tag.equals("layout/activity_cloudboss_home_0")) {
          return R.layout.activity_cloudboss_home;
        }
        break;
      }
      case -899824830: {
        if(tag.equals("layout/activity_reserve_0")) {
          return R.layout.activity_reserve;
        }
        break;
      }
      case -896798436: {
        if(tag.equals("layout/fragment_order_manager_list_0")) {
          return R.layout.fragment_order_manager_list;
        }
        break;
      }
      case -890115679: {
        if(tag.equals("layout/fragment_choose_order_customer_list_0")) {
          return R.layout.fragment_choose_order_customer_list;
        }
        break;
      }
      case -887762937: {
        if(tag.equals("layout/activity_create_customer_0")) {
          return R.layout.activity_create_customer;
        }
        break;
      }
      case -887140897: {
        if(tag.equals("layout/activity_update_nick_0")) {
          return R.layout.activity_update_nick;
        }
        break;
      }
      case -871527545: {
        if(tag.equals("layout/activity_zpt_store_sign_list_0")) {
          return R.layout.activity_zpt_store_sign_list;
        }
        break;
      }
      case -854362741: {
        if(tag.equals("layout/activity_zpt_lebibuy_0")) {
          return R.layout.activity_zpt_lebibuy;
        }
        break;
      }
      case -842564434: {
        if(tag.equals("layout/activity_zpt_maker_shop_0")) {
          return R.layout.activity_zpt_maker_shop;
        }
        break;
      }
      case -807467759: {
        if(tag.equals("layout/fragment_shop_0")) {
          return R.layout.fragment_shop;
        }
        break;
      }
      case -786997922: {
        // Returns R.layout.list_footer_view. The caller gets a usable id only when the tag text is
        // exactly "layout/list_footer_view_0"; a view whose tag holds any other text maps to 0.
        if(tag.equals("layout/list_footer_view_0")) {
          return R.layout.list_footer_view;
        }
        break;
      }
      case -784876524: {
        if(tag.equals("layout/fragment_zpt_order_reports_0")) {
          return R.layout.fragment_zpt_order_reports;
        }
        break;
      }
      case -753096840: {
        if(tag.equals("layout/fragment_zpt_commission_list_0")) {
          return R.layout.fragment_zpt_commission_list;
        }
        break;
      }
      case -747314379: {
        if(tag.equals("layout/fragment_zpt_maker_list_0")) {
          return R.layout.fragment_zpt_maker_list;
        }
        break;
      }
      case -727722468: {
        if(tag.equals("layout/activity_zpt_cloud_boss_message_0")) {
          return R.layout.activity_zpt_cloud_boss_message;
        }
        break;
      }
      case -709959376: {
        if(tag.equals("layout/activity_order_manager_detail_0")) {
          return R.layout.activity_order_manager_detail;
        }
        break;
      }
      case -662234687: {
        if(tag.equals("layout/fragment_rebate_list_0")) {
          return R.layout.fragment_rebate_list;
        }
        break;
      }
      case -656767340: {
        if(tag.equals("layout/fragment_zpt_group_order_reports_0")) {
          return R.layout.fragment_zpt_group_order_reports;
        }
        break;
      }
      case -625165626: {
        if(tag.equals("layout/activity_customer_picture_list_0")) {
          return R.layout.activity_customer_picture_list;
        }
        break;
      }
      case -594785306: {
        if(tag.equals("layout/activity_select_card_list_0")) {
          return R.layout.activity_select_card_list;
        }
        break;
      }
      case -579390503: {
        if(tag.equals("layout/activity_customer_picture_0")) {
          return R.layout.activity_customer_picture;
        }
        break;
      }
      case -575720922: {
        if(tag.equals("layout/activity_zpt_goverment_message_0")) {
          return R.layout.activity_zpt_goverment_message;
        }
        break;
      }
      case -558926614: {
        if(tag.equals("layout/activity_bind_mobile_0")) {
          return R.layout.activity_bind_mobile;
        }
        break;
      }
      case -506907130: {
        if(tag.equals("layout/activity_zpt_chat_setting_0")) {
          return R.layout.activity_zpt_chat_setting;
        }
        break;
      }
      case -434841717: {
        if(tag.equals("layout/activity_zpt_choose_customer_0")) {
          return R.layout.activity_zpt_choose_customer;
        }
        break;
      }
      case -434148374: {
        if(tag.equals("layout/activity_zpt_commission_detail_0")) {
          return R.layout.activity_zpt_commission_detail;
        }
        break;
      }
      case -397003980: {
        if(tag.equals("layout/fragment_zpt_reward_list_0")) {
          return R.layout.fragment_zpt_reward_list;
        }
        break;
      }
      case -376222708: {
        if(tag.equals("layout/activity_choose_customer_0")) {
          return R.layout.activity_choose_customer;
        }
        break;
      }
      case -325383064: {
        if(tag.equals("layout/activity_user_info_0")) {
          return R.layout.activity_user_info;
        }
        break;
      }
      case -321293786: {
        if(tag.equals("layout/activity_zpt_message_detail_0")) {
          return R.layout.activity_zpt_message_detail;
        }
        break;
      }
      case -294652646: {
        if(tag.equals("layout/activity_dealer_info_0")) {
          return R.layout.activity_dealer_info;
        }
        break;
      }
      case -254891657: {
        if(tag.equals("layout/activity_zpt_set_protect_0")) {
          return R.layout.activity_zpt_set_protect;
        }
        break;
      }
      case -243146171: {
        if(tag.equals("layout/activity_order_refund_0")) {
          return R.layout.activity_order_refund;
        }
        break;
      }
      case -237232145: {
        // A match returns at once, so the rest of the switch is never evaluated. Whether a tag's
        // case comes early or late makes no difference to speed, because a switch on int labels
        // jumps to the case rather than scanning each one.
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -220108027: {
        if(tag.equals("layout/activity_zpt_customer_picture_list_0")) {
          return R.layout.activity_zpt_customer_picture_list;
        }
        break;
      }
      case -210989163: {
        if(tag.equals("layout/activity_zpt_allocation_record_0")) {
          return R.layout.activity_zpt_allocation_record;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return R.layout.activity_guide;
        }
        break;
      }
      case -173725389: {
        if(tag.equals("layout/fragment_zpt_brokerage_list_0")) {
          return R.layout.fragment_zpt_brokerage_list;
        }
        break;
      }
      case -164869775: {
        if(tag.equals("layout/activity_zpt_saler_allocation_0")) {
          return R.layout.activity_zpt_saler_allocation;
        }
        break;
      }
      case -163655818: {
        if(tag.equals("layout/activity_zpt_scan_tip_0")) {
          return R.layout.activity_zpt_scan_tip;
        }
        break;
      }
      case -161557990: {
        if(tag.equals("layout/activity_score_record_0")) {
          return R.layout.activity_score_record;
        }
        break;
      }
      case -150204645: {
        if(tag.equals("layout/fragment_zpt_home_0")) {
          return R.layout.fragment_zpt_home;
        }
        break;
      }
      case -107998758: {
        if(tag.equals("layout/activity_zpt_maker_statistic_0")) {
          return R.layout.activity_zpt_maker_statistic;
        }
        break;
      }
      case -99832272: {
        if(tag.equals("layout/activity_rich_text_webview_0")) {
          return R.layout.activity_rich_text_webview;
        }
        break;
      }
      case -70576493: {
        if(tag.equals("layout/activity_zpt_group_order_reports_0")) {
          return R.layout.activity_zpt_group_order_reports;
        }
        break;
      }
      case -55834013: {
        if(tag.equals("layout/activity_customer_pool_0")) {
          return R.layout.activity_customer_pool;
        }
        break;
      }
      case -12570225: {
        if(tag.equals("layout/fragment_zpt_mine_0")) {
          return R.layout.fragment_zpt_mine;
        }
        break;
      }
      // First non-negative label in the switch. Tags whose hashCode is zero or positive are
      // handled from here to the end, still in ascending order.
      case 3188155: {
        if(tag.equals("layout/activity_choose_time_0")) {
          return R.layout.activity_choose_time;
        }
        break;
      }
      case 27741534: {
        if(tag.equals("layout/fragment_conversation_0")) {
          return R.layout.fragment_conversation;
        }
        break;
      }
      case 63939623: {
        if(tag.equals("layout/activity_zpt_unsettled_commission_0")) {
          return R.layout.activity_zpt_unsettled_commission;
        }
        break;
      }
      case 119982142: {
        if(tag.equals("layout/activity_zpt_reserve_order_manager_0")) {
          return R.layout.activity_zpt_reserve_order_manager;
        }
        break;
      }
      case 141781981: {
        if(tag.equals("layout/activity_choose_order_customer_0")) {
          return R.layout.activity_choose_order_customer;
        }
        break;
      }
      case 143693652: {
        // "layout/activity_chat_0" maps to R.layout.activity_chat. That id is the key
        // getDataBinder uses to reach ActivityChatBinding, which completes the tag-to-binding path
        // for this layout.
        if(tag.equals("layout/activity_chat_0")) {
          return R.layout.activity_chat;
        }
        break;
      }
      case 158308587: {
        if(tag.equals("layout/activity_order_list_0")) {
          return R.layout.activity_order_list;
        }
        break;
      }
      case 171250784: {
        if(tag.equals("layout/activity_zpt_order_note_0")) {
          return R.layout.activity_zpt_order_note;
        }
        break;
      }
      case 202080208: {
        if(tag.equals("layout/fragment_zpt_reserve_follow_0")) {
          return R.layout.fragment_zpt_reserve_follow;
        }
        break;
      }
      case 221123391: {
        if(tag.equals("layout/activity_order_note_0")) {
          return R.layout.activity_order_note;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return R.layout.activity_feedback;
        }
        break;
      }
      case 248015266: {
        if(tag.equals("layout/activity_zpt_customer_pool_0")) {
          return R.layout.activity_zpt_customer_pool;
        }
        break;
      }
      case 282875994: {
        if(tag.equals("layout/fragment_zpt_customer_reports_0")) {
          return R.layout.fragment_zpt_customer_reports;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 333009664: {
        if(tag.equals("layout/activity_group_booking_customer_0")) {
          return R.layout.activity_group_booking_customer;
        }
        break;
      }
      case 370605865: {
        if(tag.equals("layout/activity_zpt_customer_event_list_0")) {
          return R.layout.activity_zpt_customer_event_list;
        }
        break;
      }
      case 373803556: {
        if(tag.equals("layout/activity_reserve_add_0")) {
          return R.layout.activity_reserve_add;
        }
        break;
      }
      case 403043563: {
        if(tag.equals("layout/fragment_zpt_order_list_0")) {
          return R.layout.fragment_zpt_order_list;
        }
        break;
      }
      case 404920171: {
        if(tag.equals("layout/fragment_captcha_login_0")) {
          return R.layout.fragment_captcha_login;
        }
        break;
      }
      case 423753077: {
        // Returns R.layout.activity_main. activity_zpt_main was resolved earlier under its own
        // negative label, showing that similar names get unrelated hashes.
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 435084612: {
        if(tag.equals("layout/activity_zpt_group_reports_0")) {
          return R.layout.activity_zpt_group_reports;
        }
        break;
      }
      case 472565264: {
        if(tag.equals("layout/activity_zpt_customer_pool_detail_0")) {
          return R.layout.activity_zpt_customer_pool_detail;
        }
        break;
      }
      case 476619998: {
        if(tag.equals("layout/fragment_zpt_order_detail_0")) {
          return R.layout.fragment_zpt_order_detail;
        }
        break;
      }
      case 489420600: {
        if(tag.equals("layout/activity_zpt_verification_0")) {
          return R.layout.activity_zpt_verification;
        }
        break;
      }
      case 504292135: {
        if(tag.equals("layout/activity_zpt_user_info_0")) {
          return R.layout.activity_zpt_user_info;
        }
        break;
      }
      case 516769695: {
        if(tag.equals("layout/fragment_group_booking_list_0")) {
          return R.layout.fragment_group_booking_list;
        }
        break;
      }
      case 519348979: {
        if(tag.equals("layout/activity_group_booking_detail_0")) {
          return R.layout.activity_group_booking_detail;
        }
        break;
      }
      case 583984951: {
        if(tag.equals("layout/activity_zpt_maker_manager_0")) {
          return R.layout.activity_zpt_maker_manager;
        }
        break;
      }
      case 680851919: {
        if(tag.equals("layout/activity_reserve_follow_situation_0")) {
          return R.layout.activity_reserve_follow_situation;
        }
        break;
      }
      case 721834491: {
        if(tag.equals("layout/activity_edit_address_0")) {
          return R.layout.activity_edit_address;
        }
        break;
      }
      case 724120512: {
        if(tag.equals("layout/activity_zpt_rebate_0")) {
          return R.layout.activity_zpt_rebate;
        }
        break;
      }
      case 761609034: {
        if(tag.equals("layout/fragment_order_list_0")) {
          return R.layout.fragment_order_list;
        }
        break;
      }
      case 776711257: {
        if(tag.equals("layout/activity_zpt_maker_recruit_setting_0")) {
          return R.layout.activity_zpt_maker_recruit_setting;
        }
        break;
      }
      case 809816918: {
        if(tag.equals("layout/activity_zpt_user_account_0")) {
          return R.layout.activity_zpt_user_account;
        }
        break;
      }
      case 826574271: {
        if(tag.equals("layout/activity_zpt_order_detail_0")) {
          return R.layout.activity_zpt_order_detail;
        }
        break;
      }
      case 847188256: {
        if(tag.equals("layout/activity_exchange_confirm_0")) {
          return R.layout.activity_exchange_confirm;
        }
        break;
      }
      case 850304706: {
        if(tag.equals("layout/fragment_zpt_reserve_reports_0")) {
          return R.layout.fragment_zpt_reserve_reports;
        }
        break;
      }
      case 851490887: {
        if(tag.equals("layout/activity_zpt_select_account_0")) {
          return R.layout.activity_zpt_select_account;
        }
        break;
      }
      case 868277367: {
        if(tag.equals("layout/fragment_customer_order_list_0")) {
          return R.layout.fragment_customer_order_list;
        }
        break;
      }
      case 912477700: {
        if(tag.equals("layout/activity_zpt_reports_0")) {
          return R.layout.activity_zpt_reports;
        }
        break;
      }
      case 925683958: {
        if(tag.equals("layout/activity_zpt_commission_manager_0")) {
          return R.layout.activity_zpt_commission_manager;
        }
        break;
      }
      case 928059850: {
        if(tag.equals("layout/activity_zpt_bill_time_0")) {
          return R.layout.activity_zpt_bill_time;
        }
        break;
      }
      case 945009776: {
        if(tag.equals("layout/fragment_zpt_reserve_detail_0")) {
          return R.layout.fragment_zpt_reserve_detail;
        }
        break;
      }
      case 965901999: {
        if(tag.equals("layout/fragment_reserve_follow_0")) {
          return R.layout.fragment_reserve_follow;
        }
        break;
      }
      case 1018757388: {
        // The tag "layout/activity_about_us_0" resolves to R.layout.activity_about_us, the id
        // handled by the first case of getDataBinder. "layout/activity_zpt_about_us_0" resolves
        // separately under its own label.
        if(tag.equals("layout/activity_about_us_0")) {
          return R.layout.activity_about_us;
        }
        break;
      }
      case 1049531010: {
        if(tag.equals("layout/activity_order_manager_0")) {
          return R.layout.activity_order_manager;
        }
        break;
      }
      case 1105717330: {
        if(tag.equals("layout/fragment_zpt_sales_reports_0")) {
          return R.layout.fragment_zpt_sales_reports;
        }
        break;
      }
      case 1107137600: {
        if(tag.equals("layout/fragment_zpt_rebate_list_0")) {
          return R.layout.fragment_zpt_rebate_list;
        }
        break;
      }
      case 1133391280: {
        if(tag.equals("layout/fragment_group_booking_order_list_0")) {
          return R.layout.fragment_group_booking_order_list;
        }
        break;
      }
      case 1166546799: {
        if(tag.equals("layout/activity_mine_customer_list_0")) {
          return R.layout.activity_mine_customer_list;
        }
        break;
      }
      case 1172355671: {
        if(tag.equals("layout/activity_verification_0")) {
          return R.layout.activity_verification;
        }
        break;
      }
      case 1194537859: {
        if(tag.equals("layout/activity_zpt_coupon_0")) {
          return R.layout.activity_zpt_coupon;
        }
        break;
      }
      case 1205792211: {
        if(tag.equals("layout/activity_create_tag_0")) {
          return R.layout.activity_create_tag;
        }
        break;
      }
      case 1223038783: {
        if(tag.equals("layout/activity_webview_0")) {
          return R.layout.activity_webview;
        }
        break;
      }
      case 1230948220: {
        if(tag.equals("layout/activity_zpt_cash_prize_list_0")) {
          return R.layout.activity_zpt_cash_prize_list;
        }
        break;
      }
      case 1235439650: {
        if(tag.equals("layout/activity_zpt_feedback_0")) {
          return R.layout.activity_zpt_feedback;
        }
        break;
      }
      case 1290556533: {
        if(tag.equals("layout/activity_verification_select_order_0")) {
          return R.layout.activity_verification_select_order;
        }
        break;
      }
      case 1294093077: {
        if(tag.equals("layout/activity_invitation_0")) {
          return R.layout.activity_invitation;
        }
        break;
      }
      case 1302925383: {
        if(tag.equals("layout/activity_zpt_lineshop_0")) {
          return R.layout.activity_zpt_lineshop;
        }
        break;
      }
      case 1311315845: {
        if(tag.equals("layout/activity_boss_statistic_list_0")) {
          return R.layout.activity_boss_statistic_list;
        }
        break;
      }
      case 1316565477: {
        if(tag.equals("layout/activity_zpt_coupon_add_0")) {
          return R.layout.activity_zpt_coupon_add;
        }
        break;
      }
      case 1337221331: {
        // Returns R.layout.activity_zpt_order. The unprefixed "layout/activity_order_0" sits under
        // a negative label; the two strings differ in their middle characters, so their hashes
        // differ too.
        if(tag.equals("layout/activity_zpt_order_0")) {
          return R.layout.activity_zpt_order;
        }
        break;
      }
      case 1348219853: {
        if(tag.equals("layout/fragment_zpt_message_0")) {
          return R.layout.fragment_zpt_message;
        }
        break;
      }
      case 1387356740: {
        if(tag.equals("layout/activity_zpt_settlement_pwd_0")) {
          return R.layout.activity_zpt_settlement_pwd;
        }
        break;
      }
      case 1413299358: {
        if(tag.equals("layout/activity_update_mobile_0")) {
          return R.layout.activity_update_mobile;
        }
        break;
      }
      case 1414223984: {
        if(tag.equals("layout/activity_reserve_detail_0")) {
          return R.layout.activity_reserve_detail;
        }
        break;
      }
      case 1451782190: {
        if(tag.equals("layout/fragment_pwd_login_0")) {
          return R.layout.fragment_pwd_login;
        }
        break;
      }
      case 1473771347: {
        if(tag.equals("layout/activity_zpt_order_reports_0")) {
          return R.layout.activity_zpt_order_reports;
        }
        break;
      }
      case 1475972480: {
        if(tag.equals("layout/activity_zpt_group_statistics_reports_0")) {
          return R.layout.activity_zpt_group_statistics_reports;
        }
        break;
      }
      case 1492751989: {
        if(tag.equals("layout/activity_user_account_0")) {
          return R.layout.activity_user_account;
        }
        break;
      }
      case 1505665486: {
        if(tag.equals("layout/fragment_message_0")) {
          return R.layout.fragment_message;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return R.layout.activity_order_detail;
        }
        break;
      }
      case 1524304545: {
        if(tag.equals("layout/activity_zpt_write_off_record_list_0")) {
          return R.layout.activity_zpt_write_off_record_list;
        }
        break;
      }
      case 1535824347: {
        if(tag.equals("layout/activity_zpt_chat_people_0")) {
          return R.layout.activity_zpt_chat_people;
        }
        break;
      }
      case 1559339557: {
        if(tag.equals("layout/activity_zpt_coupon_auditing_0")) {
          return R.layout.activity_zpt_coupon_auditing;
        }
        break;
      }
      case 1560188266: {
        if(tag.equals("layout/activity_product_list_0")) {
          return R.layout.activity_product_list;
        }
        break;
      }
      case 1582757109: {
        if(tag.equals("layout/activity_customer_event_0")) {
          return R.layout.activity_customer_event;
        }
        break;
      }
      case 1626694829: {
        if(tag.equals("layout/fragment_cloud_boss_list_0")) {
          return R.layout.fragment_cloud_boss_list;
        }
        break;
      }
      case 1634145102: {
        if(tag.equals("layout/activity_zpt_bill_detail_0")) {
          return R.layout.activity_zpt_bill_detail;
        }
        break;
      }
      case 1706424879: {
        if(tag.equals("layout/activity_customer_pool_detail_0")) {
          return R.layout.activity_customer_pool_detail;
        }
        break;
      }
      case 1708831567: {
        if(tag.equals("layout/fragment_reserve_detail_0")) {
          return R.layout.fragment_reserve_detail;
        }
        break;
      }
      case 1717148637: {
        if(tag.equals("layout/activity_zpt_update_mobile_0")) {
          return R.layout.activity_zpt_update_mobile;
        }
        break;
      }
      case 1751525300: {
        if(tag.equals("layout/activity_zpt_settlement_manager_0")) {
          return R.layout.activity_zpt_settlement_manager;
        }
        break;
      }
      case 1781343941: {
        if(tag.equals("layout/activity_zpt_store_sign_detail_list_0")) {
          return R.layout.activity_zpt_store_sign_detail_list;
        }
        break;
      }
      case 1790735155: {
        if(tag.equals("layout/activity_exchange_detail_0")) {
          return R.layout.activity_exchange_detail;
        }
        break;
      }
      case 1822222379: {
        if(tag.equals("layout/fragment_zpt_commission_detail_0")) {
          return R.layout.fragment_zpt_commission_detail;
        }
        break;
      }
      case 1824847391: {
        if(tag.equals("layout/fragment_zpt_group_statistics_reports_0")) {
          return R.layout.fragment_zpt_group_statistics_reports;
        }
        break;
      }
      case 1860450534: {
        if(tag.equals("layout/activity_sound_setting_0")) {
          return R.layout.activity_sound_setting;
        }
        break;
      }
      case 1861775582: {
        if(tag.equals("layout/activity_zpt_update_nick_0")) {
          return R.layout.activity_zpt_update_nick;
        }
        break;
      }
      case 1868133427: {
        if(tag.equals("layout/activity_zpt_message_list_0")) {
          return R.layout.activity_zpt_message_list;
        }
        break;
      }
      case 1897393524: {
        if(tag.equals("layout/fragment_invitation_0")) {
          return R.layout.fragment_invitation;
        }
        break;
      }
      case 1934947924: {
        if(tag.equals("layout/activity_zpt_coupon_setting_0")) {
          return R.layout.activity_zpt_coupon_setting;
        }
        break;
      }
      case 1961209228: {
        if(tag.equals("layout/activity_zpt_shop_list_0")) {
          return R.layout.activity_zpt_shop_list;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2015352429: {
        if(tag.equals("layout/activity_zpt_about_us_0")) {
          return R.layout.activity_zpt_about_us;
        }
        break;
      }
      case 2038756061: {
        if(tag.equals("layout/activity_zpt_reminder_commission_0")) {
          return R.layout.activity_zpt_reminder_commission;
        }
        break;
      }
      case 2062617933: {
        if(tag.equals("layout/activity_choose_live_with_0")) {
          return R.layout.activity_choose_live_with;
        }
        break;
      }
      case 2072993910: {
        if(tag.equals("layout/activity_order_add_0")) {
          return R.layout.activity_order_add;
        }
        break;
      }
      case 2082473879: {
        if(tag.equals("layout/activity_customer_order_manager_0")) {
          return R.layout.activity_customer_order_manager;
        }
        break;
      }
      case 2082741877: {
        if(tag.equals("layout/fragment_zpt_customer_info_0")) {
          return R.layout.fragment_zpt_customer_info;
        }
        break;
      }
      case 2091907758: {
        if(tag.equals("layout/activity_reserve_add_follow_0")) {
          return R.layout.activity_reserve_add_follow;
        }
        break;
      }
      case 2135604228: {
        if(tag.equals("layout/activity_group_booking_order_detail_0")) {
          return R.layout.activity_group_booking_order_detail;
        }
        break;
      }
      case 2146990749: {
        // Largest label in the switch, below the int maximum of 2147483647. Labels must fit in an
        // int because String.hashCode returns an int.
        if(tag.equals("layout/activity_h5_view_0")) {
          return R.layout.activity_h5_view;
        }
        break;
      }
    }
    // Shared end point for a tag that is not null but matches no case, or that matched a label but
    // failed equals. 0 is never a valid resource id, so callers can treat it as "unknown layout".
    return 0;
  }
  /**
   * Looks up a property name by its integer id, using the id directly as an index into
   * InnerBrLookup.sKeys. With the two entries present, 0 gives "_all", 1 gives "item", and any
   * other id gives null.
   */
  String convertBrIdToString(int id) {
    // Rejects ids outside the array before indexing, so no input can raise
    // ArrayIndexOutOfBoundsException. Trace: id -1 fails the first test, and id 2 fails the second
    // because the length is 2; both return null. The negative check comes first, so an id that is
    // negative never reaches the array access at all.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Reached only for 0 <= id < length, so this index is always valid. The stored string is
    // returned as is.
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Holds the id-to-name table in a nested static class. The table is built when the nested
     * class is first initialised, which Java does on the first access to sKeys, not when
     * DataBinderMapper is constructed.
     */
    private static class InnerBrLookup {
    /**
     * The position of each name is the id it answers for. Inserting a name before "item" would
     * change what id 1 returns, so new names must go at the end to keep existing ids stable.
     */
    static String[] sKeys = new String[]{
            "_all"
            ,"item"};
  }
}
