/*
 * Exposes each remote operation of the service held by Api.getInstance() as a static method that
 * returns an rx Observable of HttpResponse. Every method forwards its arguments unchanged and in
 * the same order to the service method of the same name. It then passes the resulting Observable
 * through compose with the RxSchedulers.io_main transformer, typed explicitly to that method's
 * response type. No state is kept: the Api instance is fetched anew on each call, and no method
 * subscribes, so the caller must subscribe to receive the response. Methods fall into plain and
 * zpt-named groups, many mirroring each other, such as sendOldMobileSMS and zptSendOldMobileSMS.
 */
package com.lanlaza;

import com.api.Api;
import com.base.entity.CreatedResult;
import com.base.entity.HttpResponse;
import com.base.util.helper.RxSchedulers;
import com.im.model.ImUserInfo;
import com.model.AddSuccess;
import com.model.AppVersionInfo;
import com.model.Category;
import com.model.ImSettingModel;
import com.model.MineActivity;
import com.model.Product;
import com.model.ProtectTime;
import com.model.QrCode;
import com.model.ReportCustomer;
import com.model.ReportDate;
import com.model.ReportOrder;
import com.model.ReportReserve;
import com.model.ReportSale;
import com.model.Saler;
import com.model.SearchKey;
import com.model.Shop;
import com.model.Statistics;
import com.model.TransactionRecord;
import com.model.User;
import com.model.UserHome;
import com.model.UserIndex;
import com.model.UserInfo;
import com.model.boss.BossHome;
import com.model.boss.BossStatistics;
import com.model.boss.CloudBoss;
import com.model.coupon.Coupon;
import com.model.coupon.CouponHome;
import com.model.coupon.Rebate;
import com.model.customer.AlloctionRecord;
import com.model.customer.Customer;
import com.model.customer.CustomerEvent;
import com.model.customer.CustomerPool;
import com.model.customer.PictureResult;
import com.model.customer.SourceType;
import com.model.customer.Tag;
import com.model.group.Group;
import com.model.group.GroupHome;
import com.model.group.GroupOrder;
import com.model.group.ReportGroup;
import com.model.groupbooking.GroupBooking;
import com.model.groupbooking.GroupBookingOrder;
import com.model.groupbooking.GroupCustomer;
import com.model.login.Ticket;
import com.model.maker.Brokerage;
import com.model.maker.Commission;
import com.model.maker.CommissionDetail;
import com.model.maker.LebiBuyModel;
import com.model.maker.Maker;
import com.model.maker.MakerAccount;
import com.model.maker.MakerAccountGroup;
import com.model.maker.MakerHome;
import com.model.maker.MakerSetting;
import com.model.maker.MakerShop;
import com.model.maker.MakerStatistics;
import com.model.maker.ReservationCommission;
import com.model.maker.Reward;
import com.model.maker.Settlement;
import com.model.maker.SettlementTotal;
import com.model.msg.Message;
import com.model.order.Card;
import com.model.order.CustomerOrder;
import com.model.order.Order;
import com.model.order.OrderProduct;
import com.model.ordermanager.ManagerOrder;
import com.model.reserve.CustomerReservation;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReplyResult;
import com.model.share.InviteCloudBoss;
import com.model.shop.ConfirmOrderDetail;
import com.model.shop.ExchangeDetail;
import com.model.shop.MallIndexInfo;
import com.model.shop.Prize;
import com.model.shop.RecordInfo;
import com.model.union.CashPrizeInfo;
import com.model.union.StoreSignDetailInfo;
import com.model.union.StoreSignInfo;
import com.view.screenlay.model.ScreenItem;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Final, with no fields and only static methods. Keep the type argument given to io_main in step
 * with each declared return type, because the value compose yields must be assignable to that
 * return type for the return statement to compile.
 */
public final class ApiFactory {


    /**
     * Sends username, password and item_type in that order. The reply carries a list of User, the
     * same payload that mobileLogin, weixinLogin, bindingPhone and refreshToken return, so one
     * response handler can serve every login path.
     */
    public static Observable<HttpResponse<List<User>>> pwdlogin(String username, String password, String item_type) {
        // Api.getInstance() is read on every call rather than cached here, so whichever instance
        // Api holds at call time serves the request.
        return Api.getInstance().service.pwdlogin(username, password, item_type)
        .compose(RxSchedulers.<HttpResponse<List<User>>>io_main());
    }

    /**
     * Only the code string is forwarded. The response body is typed Object, so any payload reaches
     * callers untyped.
     */
    public static Observable<HttpResponse<Object>> checkCaptcha(String code) {
        return Api.getInstance().service.checkCaptcha(code)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * The mobile string goes out as given, with no format or null check in this class, so
     * validation rests with callers or the service.
     */
    public static Observable<HttpResponse<Object>> sendSMS(String mobile) {
        return Api.getInstance().service.sendSMS(mobile)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Sends the code together with mobile and item_type. Nothing here ties this code to an earlier
     * sendSMS call, so pairing the two is up to the caller.
     */
    public static Observable<HttpResponse<List<User>>> mobileLogin(String mobile, String code, String item_type) {
        return Api.getInstance().service.mobileLogin(mobile, code, item_type)
        .compose(RxSchedulers.<HttpResponse<List<User>>>io_main());
    }

    /**
     * Unlike the login methods, register sends no item_type and yields an Object payload rather
     * than a User list.
     */
    public static Observable<HttpResponse<Object>> register(String mobile, String password) {
        return Api.getInstance().service.register(mobile, password)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Identifies the account by openId plus item_type only; no password or code is sent from this
     * method.
     */
    public static Observable<HttpResponse<List<User>>> weixinLogin(String openId, String item_type) {
        return Api.getInstance().service.weixinLogin(openId, item_type)
        .compose(RxSchedulers.<HttpResponse<List<User>>>io_main());
    }

    /**
     * Four strings go out in the order openId, iconurl, userName, password. Swapping two of these
     * same-typed arguments still compiles, so call sites must keep this order by hand.
     */
    public static Observable<HttpResponse<List<User>>> bindingPhone(String openId, String iconurl,
                                                                    String userName, String password) {
        return Api.getInstance().service.bindingPhone(openId, iconurl, userName, password)
        .compose(RxSchedulers.<HttpResponse<List<User>>>io_main());
    }

    /**
     * Has the same shape as sendSMS (mobile in, Object payload out), but calls a separate service
     * method. The method name alone decides which operation runs.
     */
    public static Observable<HttpResponse<Object>> forgetPsdSendSMS(String mobile) {
        return Api.getInstance().service.forgetPsdSendSMS(mobile)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Returns Ticket objects instead of an Object payload. resetPassword takes a ticket string
     * next to mobile and password, and this class does not hold a ticket between the two calls, so
     * the caller carries it across.
     */
    public static Observable<HttpResponse<List<Ticket>>> checkMobile(String mobile, String code) {
        return Api.getInstance().service.checkMobile(mobile, code)
        .compose(RxSchedulers.<HttpResponse<List<Ticket>>>io_main());
    }

    /**
     * Arguments go out as mobile, ticket, password. All three are strings, so the compiler cannot
     * catch a swapped pair.
     */
    public static Observable<HttpResponse<Object>> resetPassword(String mobile, String ticket, String password) {
        return Api.getInstance().service.resetPassword(mobile, ticket, password)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * The only argument is item_type. The reply has the same List of User shape as the login
     * calls, so it can be handled the same way.
     */
    public static Observable<HttpResponse<List<User>>> refreshToken(String item_type) {
        return Api.getInstance().service.refreshToken(item_type)
        .compose(RxSchedulers.<HttpResponse<List<User>>>io_main());
    }

    /**
     * Takes no arguments and has an Object payload, so the call depends on no state of this class.
     */
    public static Observable<HttpResponse<Object>> setCookies(){
        return Api.getInstance().service.setCookies()
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Yields ScreenItem lists, the same element type as getCustomerPoolSearchInfo,
     * commissionZptInfo and the getZpt search-info calls, so one screen-item handler can consume
     * any of them.
     */
    public static Observable<HttpResponse<List<ScreenItem>>> getCommonInfo(){
        return Api.getInstance().service.getCommonInfo()
        .compose(RxSchedulers.<HttpResponse<List<ScreenItem>>>io_main());
    }

    /**
     * Has a List of Statistics payload with no parameters; getZptHomeInfo returns the same type
     * from a separate service method.
     */
    public static Observable<HttpResponse<List<Statistics>>> getHomeInfo(){
        return Api.getInstance().service.getHomeInfo()
        .compose(RxSchedulers.<HttpResponse<List<Statistics>>>io_main());
    }

    /**
     * Has no parameters; the response lists AppVersionInfo entries for the caller to compare
     * against the running build.
     */
    public static Observable<HttpResponse<List<AppVersionInfo>>> getAppupdateInfo(){
        return Api.getInstance().service.getAppupdateInfo()
        .compose(RxSchedulers.<HttpResponse<List<AppVersionInfo>>>io_main());
    }

    /**
     * First of three getCustomerList overloads, chosen at compile time by argument types: one
     * String, one Map, or three Strings. A bare null literal as the only argument matches both the
     * String and Map versions and fails to compile, so cast it to pick one.
     */
    public static Observable<HttpResponse<List<Customer>>> getCustomerList(String mobile){
        return Api.getInstance().service.getCustomerList(mobile)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * The map is handed to the service as the same reference, not copied here. Its keys and values
     * are whatever the caller put in.
     */
    public static Observable<HttpResponse<List<Customer>>> getCustomerList(Map<String, String> param){
        return Api.getInstance().service.getCustomerList(param)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * Takes a parameter map like the map form of getCustomerList, but targets the shared-customer
     * operation. Both return Customer lists.
     */
    public static Observable<HttpResponse<List<Customer>>> getShareCustomerList(Map<String, String> param){
        return Api.getInstance().service.getShareCustomerList(param)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * The three-string overload takes page, key and signid in that order. page is a String here,
     * while several other list calls take it as int, long or Integer.
     */
    public static Observable<HttpResponse<List<Customer>>> getCustomerList(String page, String key,
                                                                           String signid){
        return Api.getInstance().service.getCustomerList(page, key, signid)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * Forwards the partial key and returns SearchKey suggestions. getShareSearchKeyList,
     * getSearchPoolKeyList and the zpt variants share this shape.
     */
    public static Observable<HttpResponse<List<SearchKey>>> getSearchKeyList(String key){
        return Api.getInstance().service.getSearchKeyList(key)
        .compose(RxSchedulers.<HttpResponse<List<SearchKey>>>io_main());
    }

    /**
     * Same signature as getSearchKeyList but bound to the shared-customer search on the service.
     */
    public static Observable<HttpResponse<List<SearchKey>>> getShareSearchKeyList(String key){
        return Api.getInstance().service.getShareSearchKeyList(key)
        .compose(RxSchedulers.<HttpResponse<List<SearchKey>>>io_main());
    }

    /**
     * Has no parameters; the reply lists Tag entries, which the other tag calls then refer to by
     * id or name.
     */
    public static Observable<HttpResponse<List<Tag>>> getTagList(){
        return Api.getInstance().service.getTagList()
        .compose(RxSchedulers.<HttpResponse<List<Tag>>>io_main());
    }

    /**
     * Deletion is keyed by name here, while editTag is keyed by id and delZptTag by id. Both are
     * strings, so passing the wrong one is not caught by the compiler.
     */
    public static Observable<HttpResponse<Object>> delTag(String name){
        return Api.getInstance().service.delTag(name)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * ids is a single String, so any list of ids has to be joined by the caller in the form the
     * service expects. The reply holds AddSuccess entries.
     */
    public static Observable<HttpResponse<List<AddSuccess>>> createTag(String title, String color, String ids){
        return Api.getInstance().service.createTag(title, color, ids)
        .compose(RxSchedulers.<HttpResponse<List<AddSuccess>>>io_main());
    }

    /**
     * Renames by id; only title is sent, so color set in createTag is not changed through this
     * method.
     */
    public static Observable<HttpResponse<Object>> editTag(String id, String title){
        return Api.getInstance().service.editTag(id, title)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Pages through the customers of one tag; page is a String, placed after id.
     */
    public static Observable<HttpResponse<List<Customer>>> getTagCustomerList(String id, String page){
        return Api.getInstance().service.getTagCustomerList(id, page)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * customerids, like ids in createTag, is one string. signid is passed first.
     */
    public static Observable<HttpResponse<Object>> addTagCustomers(String signid, String customerids){
        return Api.getInstance().service.addTagCustomers(signid, customerids)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Checks a mobile with an Object payload. checkBeforeAddCustomer has the same shape but calls
     * a separate service operation.
     */
    public static Observable<HttpResponse<Object>> checkMobileAdd(String mobile){
        return Api.getInstance().service.checkMobileAdd(mobile)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Returns the created Customer list, while updateCustomer yields only an Object payload. Both
     * forward the map reference unchanged.
     */
    public static Observable<HttpResponse<List<Customer>>> createCustomer(Map<String , String> param){
        return Api.getInstance().service.createCustomer(param)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * Same map-in form as createCustomer; any identifying key has to be inside the map, since no
     * separate id parameter exists.
     */
    public static Observable<HttpResponse<Object>> updateCustomer(Map<String , String> param){
        return Api.getInstance().service.updateCustomer(param)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Removes a customer by id with an Object payload; delZptCustomer instead needs both
     * customer_id and saler_id.
     */
    public static Observable<HttpResponse<Object>> delCustomer(String id){
        return Api.getInstance().service.delCustomer(id)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Even a single-customer lookup comes back as a List of Customer, so callers read the first
     * element.
     */
    public static Observable<HttpResponse<List<Customer>>> getCustomerInfo(String id){
        return Api.getInstance().service.getCustomerInfo(id)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * type selects which source types the service lists; it is forwarded unchanged.
     */
    public static Observable<HttpResponse<List<SourceType>>> getSourceType(String type){
        return Api.getInstance().service.getSourceType(type)
        .compose(RxSchedulers.<HttpResponse<List<SourceType>>>io_main());
    }

    /**
     * Argument order is signId then customerId, matching addTagCustomers, so the two calls stay
     * symmetric.
     */
    public static Observable<HttpResponse<Object>> delTagCustomerById(String signId, String customerId){
        return Api.getInstance().service.delTagCustomerById(signId, customerId)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * item_type is the only filter. Messages are later marked one at a time through
     * readMessagesById.
     */
    public static Observable<HttpResponse<List<Message>>> getMeessageList(String item_type){
        return Api.getInstance().service.getMeessageList(item_type)
        .compose(RxSchedulers.<HttpResponse<List<Message>>>io_main());
    }

    /**
     * Marks a message read by id; the response payload is untyped.
     */
    public static Observable<HttpResponse<Object>> readMessagesById(String id){
        return Api.getInstance().service.readMessagesById(id)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Forwards one message id and nothing else.
     */
    public static Observable<HttpResponse<Object>> sendMsgId(String msgId){
        return Api.getInstance().service.sendMsgId(msgId)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * shake and sound are strings, so whatever on/off encoding the service expects is formed by
     * the caller.
     */
    public static Observable<HttpResponse<Object>> setting(String shake, String sound){
        return Api.getInstance().service.setting(shake, sound)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Returns QrCode entries for a scanned code. checkOrderQrCode then takes a qrcode_id plus a
     * checktype and yields only an Object payload.
     */
    public static Observable<HttpResponse<List<QrCode>>>checkQrCode(String code){
        return Api.getInstance().service.checkQrCode(code)
        .compose(RxSchedulers.<HttpResponse<List<QrCode>>>io_main());
    }

    /**
     * Both arguments are strings; checkZptQrCode by contrast takes checktype as an Integer.
     */
    public static Observable<HttpResponse<Object>>checkOrderQrCode(String qrcode_id, String checktype){
        return Api.getInstance().service.checkOrderQrCode(qrcode_id, checktype)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Lists events for one customer. getDetailCustomerEvent fetches a single event by its own id
     * but still returns a list.
     */
    public static Observable<HttpResponse<List<CustomerEvent>>>getCustomerEventList(String customer_id){
        return Api.getInstance().service.getCustomerEventList(customer_id)
        .compose(RxSchedulers.<HttpResponse<List<CustomerEvent>>>io_main());
    }

    public static Observable<HttpResponse<List<CustomerEvent>>>getDetailCustomerEvent(String id){
        return Api.getInstance().service.getDetailCustomerEvent(id)
        .compose(RxSchedulers.<HttpResponse<List<CustomerEvent>>>io_main());
    }

    /**
     * Nine strings in fixed order, with scond_tick after first_tick. Times are strings, so their
     * format is chosen by the caller, and any reordering of these same-typed arguments compiles
     * silently.
     */
    public static Observable<HttpResponse<Object>>addCustomerEvent(String customer_id, String customer_name,
                                                            String customer_mobile, String title,
                                                            String start_time, String end_time,
                                                            String first_tick, String scond_tick,
                                                            String remark){
        return Api.getInstance().service.addCustomerEvent(customer_id, customer_name,
                customer_mobile, title, start_time, end_time, first_tick, scond_tick, remark)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Takes event_id in place of the three customer fields of addCustomerEvent, then the same six
     * trailing arguments in the same order.
     */
    public static Observable<HttpResponse<Object>>updateCustomerEvent(String event_id, String title,
                                                     String start_time, String end_time,
                                                     String first_tick, String scond_tick,
                                                     String remark){
        return Api.getInstance().service.updateCustomerEvent(event_id, title,
                start_time, end_time, first_tick, scond_tick, remark)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Deletes an event by id with an Object payload.
     */
    public static Observable<HttpResponse<Object>>delCustomerEvent(String id){
        return Api.getInstance().service.delCustomerEvent(id)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Takes a prebuilt okhttp3 RequestBody, so the caller chooses content type and bytes. This
     * method neither reads nor wraps the body.
     */
    public static Observable<HttpResponse<List<PictureResult>>>customerAddPic(RequestBody file){
        return Api.getInstance().service.customerAddPic(file)
        .compose(RxSchedulers.<HttpResponse<List<PictureResult>>>io_main());
    }

    /**
     * Same RequestBody-in, PictureResult-out shape as customerAddPic, bound to the user picture
     * operation.
     */
    public static Observable<HttpResponse<List<PictureResult>>>userAddPic(RequestBody file){
        return Api.getInstance().service.userAddPic(file)
        .compose(RxSchedulers.<HttpResponse<List<PictureResult>>>io_main());
    }

    /**
     * The whole feedback form travels in the map; no field is checked here.
     */
    public static Observable<HttpResponse<Object>>feedback(Map<String, String> param){
        return Api.getInstance().service.feedback(param)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * userProfile and zptUserProfile both return UserInfo lists through separate service methods,
     * so one parser covers both.
     */
    public static Observable<HttpResponse<List<UserInfo>>>userProfile(){
        return Api.getInstance().service.userProfile()
        .compose(RxSchedulers.<HttpResponse<List<UserInfo>>>io_main());
    }
    public static Observable<HttpResponse<List<UserInfo>>>zptUserProfile(){
        return Api.getInstance().service.zptUserProfile()
                .compose(RxSchedulers.<HttpResponse<List<UserInfo>>>io_main());
    }

    /**
     * Has no parameters; yields InviteCloudBoss entries, the same type as getMigrationCloudBoss.
     */
    public static Observable<HttpResponse<List<InviteCloudBoss>>>getInviteCloudBoss(){
        return Api.getInstance().service.getInviteCloudBoss()
        .compose(RxSchedulers.<HttpResponse<List<InviteCloudBoss>>>io_main());
    }

    /**
     * page, key and status are all strings, forwarded in that order.
     */
    public static Observable<HttpResponse<List<CloudBoss>>>getCloudBossList(String page, String key,
                                                      String status){
        return Api.getInstance().service.getCloudBossList(page, key, status)
        .compose(RxSchedulers.<HttpResponse<List<CloudBoss>>>io_main());
    }

    public static Observable<HttpResponse<List<InviteCloudBoss>>>getMigrationCloudBoss(){
        return Api.getInstance().service.getMigrationCloudBoss()
        .compose(RxSchedulers.<HttpResponse<List<InviteCloudBoss>>>io_main());
    }

    /**
     * The page comes last here (marketing_id, key, page), unlike the three-string getCustomerList,
     * where page comes first.
     */
    public static Observable<HttpResponse<List<Customer>>>getCustomerPoolList(String marketing_id,
                                                            String key, String page){
        return Api.getInstance().service.getCustomerPoolList(marketing_id, key, page)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * flag is forwarded as a string, so the service defines which values are accepted.
     */
    public static Observable<HttpResponse<Object>>turnToFormalCustomer(String customer_id,
                                                         String flag){
        return Api.getInstance().service.turnToFormalCustomer(customer_id, flag)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Detail of one pooled customer, returned as a List of Customer like getCustomerInfo.
     */
    public static Observable<HttpResponse<List<Customer>>>getCustomerPoolDetail(String id){
        return Api.getInstance().service.getCustomerPoolDetail(id)
        .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * Removes a pooled customer by customer_id; delZptCustomerPool is the zpt counterpart.
     */
    public static Observable<HttpResponse<Object>>delCustomerPool(String customer_id){
        return Api.getInstance().service.delCustomerPool(customer_id)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Returns the filter items for the customer pool screen as ScreenItem entries.
     */
    public static Observable<HttpResponse<List<ScreenItem>>>getCustomerPoolSearchInfo(){
        return Api.getInstance().service.getCustomerPoolSearchInfo()
        .compose(RxSchedulers.<HttpResponse<List<ScreenItem>>>io_main());
    }

    /**
     * Pool-side search suggestions with the same shape as getSearchKeyList.
     */
    public static Observable<HttpResponse<List<SearchKey>>>getSearchPoolKeyList(String key){
        return Api.getInstance().service.getSearchPoolKeyList(key)
        .compose(RxSchedulers.<HttpResponse<List<SearchKey>>>io_main());
    }

    /**
     * Has no parameters; yields BossHome entries.
     */
    public static Observable<HttpResponse<List<BossHome>>>getBossHome(){
        return Api.getInstance().service.getBossHome()
        .compose(RxSchedulers.<HttpResponse<List<BossHome>>>io_main());
    }

    /**
     * Mixes one date with a start_date/end_date pair and an int page. The int cannot be null,
     * while the four strings can.
     */
    public static Observable<HttpResponse<List<BossStatistics>>>getBossDistributeStatistics(String type,
                                                                              String date,
                                                                              String start_date,
                                                                              String end_date,
                                                                              int page){
        return Api.getInstance().service.getBossDistributeStatistics(type, date, start_date, end_date, page)
        .compose(RxSchedulers.<HttpResponse<List<BossStatistics>>>io_main());
    }

    /**
     * page sits second, between status and keywords. group_id goes last, as in the detail, refund
     * and key-list calls of this group-booking set.
     */
    public static Observable<HttpResponse<List<GroupBookingOrder>>>getGroupBookingList(String status,
                                                                          String page, String keywords, String group_id){
        return Api.getInstance().service.getGroupBookingList(status, page, keywords, group_id)
        .compose(RxSchedulers.<HttpResponse<List<GroupBookingOrder>>>io_main());
    }

    /**
     * Even a single booking comes back as a List of GroupBookingOrder, scoped by group_id.
     */
    public static Observable<HttpResponse<List<GroupBookingOrder>>>getGroupBookingDetail(String id,
        String group_id){
        return Api.getInstance().service.getGroupBookingDetail(id, group_id)
        .compose(RxSchedulers.<HttpResponse<List<GroupBookingOrder>>>io_main());
    }

    /**
     * The refund is scoped by both id and group_id; orderManagerRefund is a separate call that
     * takes only id and reason.
     */
    public static Observable<HttpResponse<Object>>refund(String id, String reason, String group_id){
        return Api.getInstance().service.refund(id, reason, group_id)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * keywords comes first and group_id second, so suggestions are limited to one group.
     */
    public static Observable<HttpResponse<List<SearchKey>>>getGroupBookingKeyList(String keywords,
                                                                                   String group_id){
        return Api.getInstance().service.getGroupBookingKeyList(keywords, group_id)
        .compose(RxSchedulers.<HttpResponse<List<SearchKey>>>io_main());
    }

    /**
     * page comes before status here, the reverse of getGroupBookingList.
     */
    public static Observable<HttpResponse<List<GroupBooking>>>getGroupList(String page, String status){
        return Api.getInstance().service.getGroupList(page, status)
        .compose(RxSchedulers.<HttpResponse<List<GroupBooking>>>io_main());
    }

    /**
     * Detail of one group by id, as a list.
     */
    public static Observable<HttpResponse<List<GroupBooking>>>getGroupsDetail(String id){
        return Api.getInstance().service.getGroupsDetail(id)
        .compose(RxSchedulers.<HttpResponse<List<GroupBooking>>>io_main());
    }

    /**
     * Lists the GroupCustomer entries of one group. This GroupCustomer is the groupbooking type
     * imported above, not the one under com.model.group.
     */
    public static Observable<HttpResponse<List<GroupCustomer>>>getGroupsCustomerList(String id){
        return Api.getInstance().service.getGroupsCustomerList(id)
        .compose(RxSchedulers.<HttpResponse<List<GroupCustomer>>>io_main());
    }

    /**
     * page then status, both strings; the reply lists ManagerOrder.
     */
    public static Observable<HttpResponse<List<ManagerOrder>>>orderManagerLists(String page,
                                                                       String status){
        return Api.getInstance().service.orderManagerLists(page, status)
        .compose(RxSchedulers.<HttpResponse<List<ManagerOrder>>>io_main());
    }

    public static Observable<HttpResponse<List<ManagerOrder>>>orderManagerDetail(String id){
        return Api.getInstance().service.orderManagerDetail(id)
        .compose(RxSchedulers.<HttpResponse<List<ManagerOrder>>>io_main());
    }

    /**
     * orderManagerRefund and orderManagerDel act on the ManagerOrder set and return Object
     * payloads.
     */
    public static Observable<HttpResponse<Object>>orderManagerRefund(String id, String reason){
        return Api.getInstance().service.orderManagerRefund(id, reason)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>>orderManagerDel(String id){
        return Api.getInstance().service.orderManagerDel(id)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * reserveId comes first, then a string page.
     */
    public static Observable<HttpResponse<List<Card>>>getCardList(String reserveId, String page){
        return Api.getInstance().service.getCardList(reserveId, page)
        .compose(RxSchedulers.<HttpResponse<List<Card>>>io_main());
    }

    /**
     * Takes no mobile, unlike sendNewMobileSMS. checkOldMobileSMS returns Ticket entries and
     * checkNewMobileSMS takes a ticket string, and no ticket is kept here between calls.
     */
    public static Observable<HttpResponse<Object>>sendOldMobileSMS() {
        return Api.getInstance().service.sendOldMobileSMS()
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * The code is forwarded alone; the returned Ticket list is what the caller keeps for the later
     * new-mobile check.
     */
    public static Observable<HttpResponse<List<Ticket>>>checkOldMobileSMS(String code) {
        return Api.getInstance().service.checkOldMobileSMS(code)
        .compose(RxSchedulers.<HttpResponse<List<Ticket>>>io_main());
    }

    /**
     * Mobile-only precheck with an Object payload, separate from checkMobileAdd.
     */
    public static Observable<HttpResponse<Object>>checkBeforeAddCustomer(String mobile) {
        return Api.getInstance().service.checkBeforeAddCustomer(mobile)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>>sendNewMobileSMS(String mobile) {
        return Api.getInstance().service.sendNewMobileSMS(mobile)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Arguments go out as mobile, code, ticket, all strings, so their order is not checked by the
     * compiler.
     */
    public static Observable<HttpResponse<Object>>checkNewMobileSMS(String mobile, String code, String ticket) {
        return Api.getInstance().service.checkNewMobileSMS(mobile, code, ticket)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>>updateNickName(String nickname) {
        return Api.getInstance().service.updateNickName(nickname)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * old_password is sent before new_password. Both are plain strings handed straight to the
     * service.
     */
    public static Observable<HttpResponse<Object>>updatePwd(String old_password, String new_password) {
        return Api.getInstance().service.updatePwd(old_password, new_password)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Binds the given openId; unbindWeachat takes no argument.
     */
    public static Observable<HttpResponse<Object>>bindWeachat(String openId) {
        return Api.getInstance().service.bindWeachat(openId)
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>>unbindWeachat() {
        return Api.getInstance().service.unbindWeachat()
        .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Has no parameters; yields UserIndex entries.
     */
    public static Observable<HttpResponse<List<UserIndex>>>getUserIndexInfo() {
        return Api.getInstance().service.getUserIndexInfo()
        .compose(RxSchedulers.<HttpResponse<List<UserIndex>>>io_main());
    }

    /**
     * id, type and url are forwarded unchanged; the url is not encoded in this method.
     */
    public static Observable<HttpResponse<Object>> setShareCount(String id, String type, String url) {
        return Api.getInstance().service.setShareCount(id,type, url)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * identifier and content go out as given; the payload is untyped.
     */
    public static Observable<HttpResponse<Object>> backupMessage(String identifier, String content) {
        return Api.getInstance().service.backupMessage(identifier, content)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Looks up IM user data by im_identifier, returning ImUserInfo entries from com.im.model.
     */
    public static Observable<HttpResponse<List<ImUserInfo>>> getImInfo(String im_identifier) {
        return Api.getInstance().service.getImInfo(im_identifier)
                .compose(RxSchedulers.<HttpResponse<List<ImUserInfo>>>io_main());
    }

    /**
     * status is a boxed Integer, so null can be passed through, while page is a primitive int and
     * always has a value. user_info and customer_type follow as strings.
     */
    public static Observable<HttpResponse<List<CustomerReservation>>> reservationLists(Integer status, int page,
                                                                          String user_info, String customer_type) {
        return Api.getInstance().service.reservationLists(status, page, user_info, customer_type)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    /**
     * Both status and is_my are boxed Integer and may be null; page is an int. The order is
     * customer_id, page, status, is_my.
     */
    public static Observable<HttpResponse<List<CustomerReservation>>> getListByCustomerId(String customer_id, int page, Integer status,Integer is_my) {
        return Api.getInstance().service.getListByCustomerId(customer_id, page, status,is_my)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    /**
     * One reservation by id, wrapped in a list like the other detail calls.
     */
    public static Observable<HttpResponse<List<CustomerReservation>>> reservationDetail(String id) {
        return Api.getInstance().service.reservationDetail(id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    /**
     * Its payload is a single CustomerReservation, not a list as reservationDetail returns.
     * updateReservation shares this single-object shape, while refuseReservation returns a list.
     */
    public static Observable<HttpResponse<CustomerReservation>> delReservation(String reserveId) {
        return Api.getInstance().service.delReservation(reserveId)
                .compose(RxSchedulers.<HttpResponse<CustomerReservation>>io_main());
    }

    public static Observable<HttpResponse<CustomerReservation>> updateReservation(String reserveId) {
        return Api.getInstance().service.updateReservation(reserveId)
                .compose(RxSchedulers.<HttpResponse<CustomerReservation>>io_main());
    }

    /**
     * Takes only reserveId and returns a List of CustomerReservation.
     */
    public static Observable<HttpResponse<List<CustomerReservation>>> refuseReservation(String reserveId) {
        return Api.getInstance().service.refuseReservation(reserveId)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    /**
     * Creates a reservation from a customerid alone and returns the new entries as a list.
     */
    public static Observable<HttpResponse<List<CustomerReservation>>> addReservation(String customerid) {
        return Api.getInstance().service.addReservation(customerid)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    /**
     * Takes customerid, despite acting on reservations; name kept as is.
     */
    public static Observable<HttpResponse<List<CustomerReservation>>> reservationTransfarmy(String customerid) {
        return Api.getInstance().service.reservationTransfarmy(customerid)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    /**
     * Lists follow-ups of one reservation with no paging, unlike zptReservationFollowLists, which
     * takes page and nums.
     */
    public static Observable<HttpResponse<List<CustomerReservationFollow>>> reservationFollowLists(String reserveId) {
        return Api.getInstance().service.reservationFollowLists(reserveId)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservationFollow>>>io_main());
    }

    /**
     * page is a primitive int, after reserveId.
     */
    public static Observable<HttpResponse<List<FollowReplyResult>>> getComments(String reserveId, int page) {
        return Api.getInstance().service.getComments(reserveId, page)
                .compose(RxSchedulers.<HttpResponse<List<FollowReplyResult>>>io_main());
    }

    /**
     * reply_id comes third; content is second. All three are strings.
     */
    public static Observable<HttpResponse<Object>> addComment(String reserveId,String content, String reply_id) {
        return Api.getInstance().service.addComment(reserveId,content, reply_id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>> delComment(String replyId) {
        return Api.getInstance().service.delComment(replyId)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }


    /**
     * arrive_time is a boxed Long, so it may be null, whereas status is an int. The reply lists
     * CustomerReservationFollow entries.
     */
    public static Observable<HttpResponse<List<CustomerReservationFollow>>> addReservationFollow(String resid, int status,
                                                                                      Long arrive_time, String content) {
        return Api.getInstance().service.addReservationFollow(resid, status, arrive_time, content)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservationFollow>>>io_main());
    }

    /**
     * Deletion still returns the follow-up list type rather than an Object payload.
     */
    public static Observable<HttpResponse<List<CustomerReservationFollow>>> delReservationFollow(String id) {
        return Api.getInstance().service.delReservationFollow(id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservationFollow>>>io_main());
    }

    /**
     * Same parameter types and order as addReservationFollow, with the follow-up id in place of
     * resid.
     */
    public static Observable<HttpResponse<List<CustomerReservationFollow>>> updateReservationFollow(String id, int status,
                                                                                        Long arrive_time, String content) {
        return Api.getInstance().service.updateReservationFollow(id, status, arrive_time, content)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservationFollow>>>io_main());
    }

    /**
     * pageId is a primitive long, unlike the int page of reservationLists; status may be null as a
     * boxed Integer.
     */
    public static Observable<HttpResponse<List<Order>>> orderList(Integer status, long pageId,
                                                                  String user_info,String customer_type) {
        return Api.getInstance().service.orderList(status, pageId, user_info, customer_type)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * pageId comes before customer_id here, the reverse order of getListByCustomerId for
     * reservations.
     */
    public static Observable<HttpResponse<List<Order>>> getOrderListByCustomerId(long pageId, String customer_id) {
        return Api.getInstance().service.getOrderListByCustomerId(pageId, customer_id)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * The payload is typed as raw Map, so keys and values reach callers as Object and need casts
     * that the compiler does not check.
     */
    public static Observable<HttpResponse<Map>> checkIsDistribute(String mobile) {
        return Api.getInstance().service.checkIsDistribute(mobile)
                .compose(RxSchedulers.<HttpResponse<Map>>io_main());
    }

    /**
     * amount and deposit are boxed Double, so either may be null. products is one string, so its
     * encoding is built by the caller.
     */
    public static Observable<HttpResponse<List<Order>>> orderUpdate(String orderId,
                                                                    Double amount,Double deposit,String products,String content) {
        return Api.getInstance().service.orderUpdate(orderId, amount, deposit, products, content)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * Deletion returns a List of Order rather than an Object payload.
     */
    public static Observable<HttpResponse<List<Order>>> orderDel(String orderId) {
        return Api.getInstance().service.orderDel(orderId)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    public static Observable<HttpResponse<List<Order>>> orderDetail(String orderId) {
        return Api.getInstance().service.orderDetail(orderId)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * Thirteen arguments forwarded in one fixed order: the two ids, the two Double amounts,
     * products, content, real_name, mobile, pay_type, flag, then cash_coupon_id, card_coupon_id
     * and is_gave_coin. The eleven string parameters accept each other's values without a compile
     * error, so call sites must match this order.
     */
    public static Observable<HttpResponse<List<Order>>> orderAdd(String customerId, String reserveId,Double amount, Double deposit,
                                                                       String products,String content,String real_name,String mobile,
                                                                       String pay_type, String flag, String cash_coupon_id, String card_coupon_id, String is_gave_coin) {
        return Api.getInstance().service.orderAdd(customerId, reserveId, amount, deposit, products, content,
                real_name, mobile, pay_type, flag, cash_coupon_id,card_coupon_id,is_gave_coin)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * Lists the OrderProduct entries of one order by orderId.
     */
    public static Observable<HttpResponse<List<OrderProduct>>> productLists(String orderId) {
        return Api.getInstance().service.productLists(orderId)
                .compose(RxSchedulers.<HttpResponse<List<OrderProduct>>>io_main());
    }

    /**
     * Differs from checkQrCode only by letter case. It takes reservation_id and yields an Object
     * payload; Java treats the two names as different methods.
     */
    public static Observable<HttpResponse<Object>> checkQrcode(String reservation_id) {
        return Api.getInstance().service.checkQrcode(reservation_id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * The response element is the nested type Product.ResponseProduct. page is an int, and the
     * three category levels go in the order cate1, cate2, cate3.
     */
    public static Observable<HttpResponse<List<Product.ResponseProduct>>> goodsLists(int page, String gname,
                                                                         String gserial, String cate1,
                                                                         String cate2, String cate3) {
        return Api.getInstance().service.goodsLists(page, gname, gserial, cate1, cate2, cate3)
                .compose(RxSchedulers.<HttpResponse<List<Product.ResponseProduct>>>io_main());
    }

    /**
     * Takes only orderId and returns Order entries.
     */
    public static Observable<HttpResponse<List<Order>>> orderPayment(String orderId) {
        return Api.getInstance().service.orderPayment(orderId)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * Returns Order entries for orderId; the name is used as it stands.
     */
    public static Observable<HttpResponse<List<Order>>> transfarMy(String orderId) {
        return Api.getInstance().service.transfarMy(orderId)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * status is a String here, unlike the boxed Integer of orderList. pageId is a long and
     * member_id comes last.
     */
    public static Observable<HttpResponse<List<CustomerOrder>>> customerOrderList(String status,
                                                                       long pageId, String keywords,
                                                                       String member_id) {
        return Api.getInstance().service.customerOrderList(status, pageId, keywords, member_id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerOrder>>>io_main());
    }

    public static Observable<HttpResponse<List<CustomerOrder>>> customerOrderDetail(String id) {
        return Api.getInstance().service.customerOrderDetail(id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerOrder>>>io_main());
    }

    /**
     * status comes before orderId; the payload is a List of Object.
     */
    public static Observable<HttpResponse<List<Object>>> setOrderStatus(String status, String orderId) {
        return Api.getInstance().service.setOrderStatus(status, orderId)
                .compose(RxSchedulers.<HttpResponse<List<Object>>>io_main());
    }

    /**
     * activeType is an int and page a long, followed by typeId as a string.
     */
    public static Observable<HttpResponse<List<MineActivity>>> activeList(int activeType, long page,
                                                            String typeId) {
        return Api.getInstance().service.activeList(activeType, page, typeId)
                .compose(RxSchedulers.<HttpResponse<List<MineActivity>>>io_main());
    }

    /**
     * Five strings go out as express_com, express_no, order_no, shop_id, order_id; their order is
     * not checked by the compiler.
     */
    public static Observable<HttpResponse<List<Object>>> setExpress(String express_com, String express_no,
            String order_no, String shop_id, String order_id){
       return Api.getInstance().service.setExpress(express_com, express_no, order_no, shop_id, order_id)
               .compose(RxSchedulers.<HttpResponse<List<Object>>>io_main());
    }

    /**
     * Has no parameters and an Object payload.
     */
    public static Observable<HttpResponse<Object>> userSign(){
        return Api.getInstance().service.userSign()
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Has no parameters; yields MallIndexInfo entries.
     */
    public static Observable<HttpResponse<List<MallIndexInfo>>> getIndexInfo(){
        return Api.getInstance().service.getIndexInfo()
                .compose(RxSchedulers.<HttpResponse<List<MallIndexInfo>>>io_main());
    }

    /**
     * getExchangeList and getIncomeList share the user_show, page signature and the RecordInfo
     * element. This is the com.model.shop RecordInfo, not the union one used by
     * getZptRecordDetail.
     */
    public static Observable<HttpResponse<List<RecordInfo>>> getExchangeList(String user_show, String page){
        return Api.getInstance().service.getExchangeList(user_show, page)
                .compose(RxSchedulers.<HttpResponse<List<RecordInfo>>>io_main());
    }

    public static Observable<HttpResponse<List<RecordInfo>>> getIncomeList(String user_show, String page){
        return Api.getInstance().service.getIncomeList(user_show, page)
                .compose(RxSchedulers.<HttpResponse<List<RecordInfo>>>io_main());
    }

    /**
     * page is a string, the only argument.
     */
    public static Observable<HttpResponse<List<Prize>>> getPrizeList(String page){
        return Api.getInstance().service.getPrizeList(page)
                .compose(RxSchedulers.<HttpResponse<List<Prize>>>io_main());
    }

    /**
     * Checks an id before exchange; the Object payload carries no typed result.
     */
    public static Observable<HttpResponse<Object>> checkExchange(String id){
        return Api.getInstance().service.checkExchange(id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Returns ConfirmOrderDetail for one id.
     */
    public static Observable<HttpResponse<List<ConfirmOrderDetail>>> getConfirmOrder(String id){
        return Api.getInstance().service.getConfirmOrder(id)
                .compose(RxSchedulers.<HttpResponse<List<ConfirmOrderDetail>>>io_main());
    }

    /**
     * product_id precedes address_id; the reply is typed as ExchangeDetail, like
     * getExchangeOrderDetail.
     */
    public static Observable<HttpResponse<List<ExchangeDetail>>> addOrder(String product_id, String address_id){
        return Api.getInstance().service.addOrder(product_id, address_id)
                .compose(RxSchedulers.<HttpResponse<List<ExchangeDetail>>>io_main());
    }

    public static Observable<HttpResponse<List<ExchangeDetail>>> getExchangeOrderDetail(String id){
        return Api.getInstance().service.getExchangeOrderDetail(id)
                .compose(RxSchedulers.<HttpResponse<List<ExchangeDetail>>>io_main());
    }

    /**
     * Takes the same six fields as createAddress in the same order, with id in front.
     */
    public static Observable<HttpResponse<Object>> editAddress(String id, String name, String phone,
                                                               String province_name, String city_name, String region_name, String address){
        return Api.getInstance().service.editAddress(id, name, phone, province_name, city_name, region_name, address)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Fields go out as name, phone, province_name, city_name, region_name, address.
     */
    public static Observable<HttpResponse<Object>> createAddress(String name, String phone,
                                                                 String province_name, String city_name, String region_name, String address){
        return Api.getInstance().service.createAddress(name, phone, province_name, city_name, region_name, address)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * page then nums, both primitive ints.
     */
    public static Observable<HttpResponse<List<Coupon>>> couponList(int page, int nums){
        return Api.getInstance().service.couponList(page, nums)
                .compose(RxSchedulers.<HttpResponse<List<Coupon>>>io_main());
    }

    /**
     * All three arguments are boxed Integer, so audit_status, is_return and page can each be null.
     */
    public static Observable<HttpResponse<List<Rebate>>> rebateList(Integer audit_status, Integer is_return , Integer page){
        return Api.getInstance().service.rebateList(audit_status, is_return, page)
                .compose(RxSchedulers.<HttpResponse<List<Rebate>>>io_main());
    }

    /**
     * Acts on one rebate id and returns Rebate entries.
     */
    public static Observable<HttpResponse<List<Rebate>>> dorebate(String id){
        return Api.getInstance().service.dorebate(id)
                .compose(RxSchedulers.<HttpResponse<List<Rebate>>>io_main());
    }

    /**
     * code precedes mobile; the reply lists Coupon.
     */
    public static Observable<HttpResponse<List<Coupon>>> couponCheck(String code, String mobile){
        return Api.getInstance().service.couponCheck(code, mobile)
                .compose(RxSchedulers.<HttpResponse<List<Coupon>>>io_main());
    }

    /**
     * reservation_no and order_no follow the code, all strings.
     */
    public static Observable<HttpResponse<List<Coupon>>> docheckCoupon(String code, String reservation_no, String order_no){
        return Api.getInstance().service.docheckCoupon(code, reservation_no, order_no)
                .compose(RxSchedulers.<HttpResponse<List<Coupon>>>io_main());
    }

    /**
     * Returns Order entries despite the coupon name; page is a boxed Integer.
     */
    public static Observable<HttpResponse<List<Order>>> signlistsCoupon(String mobile, Integer page){
        return Api.getInstance().service.signlistsCoupon(mobile, page)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * Has no parameters. zptGetCategoryTree returns the same Category type.
     */
    public static Observable<HttpResponse<List<Category>>> getCategoryTree(){
        return Api.getInstance().service.getCategoryTree()
                .compose(RxSchedulers.<HttpResponse<List<Category>>>io_main());
    }

    /**
     * Has no parameters; yields UserHome entries.
     */
    public static Observable<HttpResponse<List<UserHome>>> zptUserIndex(){
        return Api.getInstance().service.zptUserIndex()
                .compose(RxSchedulers.<HttpResponse<List<UserHome>>>io_main());
    }

    /**
     * This and the next three zpt search-info calls share the ScreenItem list payload and take no
     * arguments.
     */
    public static Observable<HttpResponse<List<ScreenItem>>> getZptCustomerSearchInfo(){
        return Api.getInstance().service.getZptCustomerSearchInfo()
                .compose(RxSchedulers.<HttpResponse<List<ScreenItem>>>io_main());
    }

    public static Observable<HttpResponse<List<ScreenItem>>> getZptReserveSearchInfo(){
        return Api.getInstance().service.getZptReserveSearchInfo()
                .compose(RxSchedulers.<HttpResponse<List<ScreenItem>>>io_main());
    }

    public static Observable<HttpResponse<List<ScreenItem>>> getZptActivityList(){
        return Api.getInstance().service.getZptActivityList()
                .compose(RxSchedulers.<HttpResponse<List<ScreenItem>>>io_main());
    }

    public static Observable<HttpResponse<List<ScreenItem>>> getZptCustomerPoolSearchInfo(){
        return Api.getInstance().service.getZptCustomerPoolSearchInfo()
                .compose(RxSchedulers.<HttpResponse<List<ScreenItem>>>io_main());
    }

    /**
     * Yields ProtectTime entries; editZptProtectTime later sends days as a string.
     */
    public static Observable<HttpResponse<List<ProtectTime>>> getZptProtectTime(){
        return Api.getInstance().service.getZptProtectTime()
                .compose(RxSchedulers.<HttpResponse<List<ProtectTime>>>io_main());
    }

    /**
     * manager_edit is forwarded as a string; its allowed values are defined by the service.
     */
    public static Observable<HttpResponse<Object>> editZptManagerEdit(String manager_edit){
        return Api.getInstance().service.editZptManagerEdit(manager_edit)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * ticket comes first, then password and type.
     */
    public static Observable<HttpResponse<Object>> setZptPayPassword(String ticket, String password, String type){
        return Api.getInstance().service.setZptPayPassword(ticket, password, type)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * days is a String, so any numeric check happens outside this class.
     */
    public static Observable<HttpResponse<Object>> editZptProtectTime(String days){
        return Api.getInstance().service.editZptProtectTime(days)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Mirrors getHomeInfo with a separate zpt service call and the same Statistics type.
     */
    public static Observable<HttpResponse<List<Statistics>>> getZptHomeInfo(){
        return Api.getInstance().service.getZptHomeInfo()
                .compose(RxSchedulers.<HttpResponse<List<Statistics>>>io_main());
    }

    /**
     * First of three getZptCustomerList overloads: one String, one Map or three Strings. As with
     * getCustomerList, a bare null single argument is ambiguous and must be cast.
     */
    public static Observable<HttpResponse<List<Customer>>> getZptCustomerList(String mobile){
        return Api.getInstance().service.getZptCustomerList(mobile)
                .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * Forwards the map reference unchanged.
     */
    public static Observable<HttpResponse<List<Customer>>> getZptCustomerList(Map<String, String> param){
        return Api.getInstance().service.getZptCustomerList(param)
                .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * Yields CustomerPool entries, whereas getCustomerPoolList returns Customer.
     */
    public static Observable<HttpResponse<List<CustomerPool>>>getZptCustomerPoolList(Map<String, String> param){
        return Api.getInstance().service.getZptCustomerPoolList(param)
                .compose(RxSchedulers.<HttpResponse<List<CustomerPool>>>io_main());
    }

    /**
     * page then customer_id, both strings.
     */
    public static Observable<HttpResponse<List<Saler>>> getZptPoolSalersList(String page, String customer_id){
        return Api.getInstance().service.getZptPoolSalersList(page, customer_id)
                .compose(RxSchedulers.<HttpResponse<List<Saler>>>io_main());
    }

    /**
     * saler_id precedes customer_id, the same order as allotZptSaler.
     */
    public static Observable<HttpResponse<Object>> zptCustomerPoolAllotSaler(String saler_id, String customer_id){
        return Api.getInstance().service.zptCustomerPoolAllotSaler(saler_id, customer_id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Removes a pooled customer by customer_id with an Object payload.
     */
    public static Observable<HttpResponse<Object>> delZptCustomerPool(String customer_id){
        return Api.getInstance().service.delZptCustomerPool(customer_id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Three-string overload, page first, then key and signid, matching the non-zpt form.
     */
    public static Observable<HttpResponse<List<Customer>>> getZptCustomerList(String page, String key,
                                                            String signid){
        return Api.getInstance().service.getZptCustomerList(page, key, signid)
                .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    /**
     * salerId then customerId.
     */
    public static Observable<HttpResponse<Object>> allotZptSaler(String salerId, String customerId) {
        return Api.getInstance().service.allotZptSaler(salerId,customerId)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Same shape as getSearchKeyList, bound to the zpt service call.
     */
    public static Observable<HttpResponse<List<SearchKey>>> getZptSearchKeyList(String key) {
        return Api.getInstance().service.getZptSearchKeyList(key)
                .compose(RxSchedulers.<HttpResponse<List<SearchKey>>>io_main());
    }

    public static Observable<HttpResponse<List<SearchKey>>> getZptSearchPoolKeyList(String key) {
        return Api.getInstance().service.getZptSearchPoolKeyList(key)
                .compose(RxSchedulers.<HttpResponse<List<SearchKey>>>io_main());
    }

    /**
     * page then customerId; returns Saler entries, like getZptPoolSalersList.
     */
    public static Observable<HttpResponse<List<Saler>>> getZptSalersList(String page, String customerId) {
        return Api.getInstance().service.getZptSalersList(page, customerId)
                .compose(RxSchedulers.<HttpResponse<List<Saler>>>io_main());
    }
    /**
     * page, type, begin and end are strings in that order; the reply lists AlloctionRecord.
     */
    public static Observable<HttpResponse<List<AlloctionRecord>>> zptAssignedlog(String page, String type, String begin, String end) {
        return Api.getInstance().service.zptAssignedlog(page, type, begin, end)
                .compose(RxSchedulers.<HttpResponse<List<AlloctionRecord>>>io_main());
    }

    /**
     * Deletes by id, whereas delTag deletes by name.
     */
    public static Observable<HttpResponse<Object>> delZptTag(String id){
        return Api.getInstance().service.delZptTag(id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Needs both customer_id and saler_id, unlike delCustomer, which takes one id.
     */
    public static Observable<HttpResponse<Object>> delZptCustomer(String customer_id, String saler_id){
        return Api.getInstance().service.delZptCustomer(customer_id, saler_id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * One customer by id, returned as a list.
     */
    public static Observable<HttpResponse<List<Customer>>> getZptCustomerInfo(String id){
        return Api.getInstance().service.getZptCustomerInfo(id)
                .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }

    public static Observable<HttpResponse<List<Customer>>> getZptCustomerPoolDetail(String id){
        return Api.getInstance().service.getZptCustomerPoolDetail(id)
                .compose(RxSchedulers.<HttpResponse<List<Customer>>>io_main());
    }


    /**
     * signId precedes customerId, as in delTagCustomerById.
     */
    public static Observable<HttpResponse<Object>> delZptTagCustomerById(String signId, String customerId){
        return Api.getInstance().service.delZptTagCustomerById(signId, customerId)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * mode is the only argument; the payload is untyped.
     */
    public static Observable<HttpResponse<Object>> accountZptAuth(String mode){
        return Api.getInstance().service.accountZptAuth(mode)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Lists events for one customer through the zpt service call, returning CustomerEvent like its
     * non-zpt counterpart.
     */
    public static Observable<HttpResponse<List<CustomerEvent>>>getZptCustomerEventList(String customer_id){
        return Api.getInstance().service.getZptCustomerEventList(customer_id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerEvent>>>io_main());
    }

    public static Observable<HttpResponse<List<CustomerEvent>>>getZptDetailCustomerEvent(String id){
        return Api.getInstance().service.getZptDetailCustomerEvent(id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerEvent>>>io_main());
    }

    /**
     * Message list filtered by item_type; readZptMessagesById marks one read.
     */
    public static Observable<HttpResponse<List<Message>>> getZptMeessageList(String item_type){
        return Api.getInstance().service.getZptMeessageList(item_type)
                .compose(RxSchedulers.<HttpResponse<List<Message>>>io_main());
    }

    public static Observable<HttpResponse<Object>> readZptMessagesById(String id){
        return Api.getInstance().service.readZptMessagesById(id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Has no arguments and returns a List of Message, as getZptDealerCouponSetting also does.
     */
    public static Observable<HttpResponse<List<Message>>> switchZptDealerCouponSetting(){
        return Api.getInstance().service.switchZptDealerCouponSetting()
                .compose(RxSchedulers.<HttpResponse<List<Message>>>io_main());
    }

    public static Observable<HttpResponse<List<Message>>> getZptDealerCouponSetting(){
        return Api.getInstance().service.getZptDealerCouponSetting()
                .compose(RxSchedulers.<HttpResponse<List<Message>>>io_main());
    }

    /**
     * Looks up ImSettingModel entries for one line_shop_id.
     */
    public static Observable<HttpResponse<List<ImSettingModel>>> getZptImSetting(String line_shop_id){
        return Api.getInstance().service.getZptImSetting(line_shop_id)
                .compose(RxSchedulers.<HttpResponse<List<ImSettingModel>>>io_main());
    }

    /**
     * Four strings in the order line_shop_id, weight_num, salers_id, im_open; the numeric-looking
     * weight_num is still a string.
     */
    public static Observable<HttpResponse<Object>> setZptImSetting(String line_shop_id, String weight_num,
                                                              String salers_id, String im_open){
        return Api.getInstance().service.setZptImSetting(line_shop_id, weight_num, salers_id, im_open)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }
    /**
     * line_shop_id then im_average.
     */
    public static Observable<HttpResponse<Object>> setZptImAverage(String line_shop_id, String im_average){
        return Api.getInstance().service.setZptImAverage(line_shop_id, im_average)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * The map is forwarded as is; the reply lists StoreSignInfo.
     */
    public static Observable<HttpResponse<List<StoreSignInfo>>> getZptSigninList(Map<String, String> param){
        return Api.getInstance().service.getZptSigninList(param)
        .compose(RxSchedulers.<HttpResponse<List<StoreSignInfo>>>io_main());
    }

    /**
     * GroupCustomer is written fully qualified because the simple name is already imported from
     * com.model.groupbooking; the short form would bind to that other type.
     */
    public static Observable<HttpResponse<List<ReportGroup<com.model.group.GroupCustomer>>>>groupZptCustomer(String year, String type,
            String index, String start_time, String end_time, int page){
        return Api.getInstance().service.groupZptCustomer(year, type, index, start_time, end_time, page)
                .compose(RxSchedulers.<HttpResponse<List<ReportGroup<com.model.group.GroupCustomer>>>>io_main());
    }

    /**
     * Shares its six parameters (year, type, index, start_time, end_time, int page) with
     * groupZptCustomer, groupZptHome and groupZptOrder; only the element type differs.
     */
    public static Observable<HttpResponse<List<ReportGroup<Group>>>>groupZptList(String year, String type,
                                                                                 String index, String start_time, String end_time, int page){
        return Api.getInstance().service.groupZptList(year, type, index, start_time, end_time, page)
                .compose(RxSchedulers.<HttpResponse<List<ReportGroup<Group>>>>io_main());
    }

    /**
     * Same six parameters as the other group calls, but the payload is GroupHome, not wrapped in
     * ReportGroup.
     */
    public static Observable<HttpResponse<List<GroupHome>>>groupZptHome(String year, String type,
            String index, String start_time, String end_time, int page){
        return Api.getInstance().service.groupZptHome(year, type, index, start_time, end_time, page)
                .compose(RxSchedulers.<HttpResponse<List<GroupHome>>>io_main());
    }

    /**
     * Yields ReportGroup of GroupOrder with the same parameter order as the other group reports.
     */
    public static Observable<HttpResponse<List<ReportGroup<GroupOrder>>>>groupZptOrder(String year, String type,
                                                                                       String index, String start_time, String end_time, int page){
        return Api.getInstance().service.groupZptOrder(year, type, index, start_time, end_time, page)
                .compose(RxSchedulers.<HttpResponse<List<ReportGroup<GroupOrder>>>>io_main());
    }

    /**
     * Has no parameters; yields MakerHome entries.
     */
    public static Observable<HttpResponse<List<MakerHome>>>getZptMakerHome(){
        return Api.getInstance().service.getZptMakerHome()
                .compose(RxSchedulers.<HttpResponse<List<MakerHome>>>io_main());
    }

    /**
     * Settings travel in the map; the Object payload carries no typed result.
     */
    public static Observable<HttpResponse<Object>>setZptMakerSetting(Map<String, String> param){
        return Api.getInstance().service.setZptMakerSetting(param)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * page, nums and type are primitive ints, so none can be null.
     */
    public static Observable<HttpResponse<List<MakerShop>>>shopZptList(int page, int nums, int type){
        return Api.getInstance().service.shopZptList(page, nums, type)
                .compose(RxSchedulers.<HttpResponse<List<MakerShop>>>io_main());
    }

    /**
     * Looks up MakerSetting entries for one shopId.
     */
    public static Observable<HttpResponse<List<MakerSetting>>>saleZptInfo(String shopId){
        return Api.getInstance().service.saleZptInfo(shopId)
                .compose(RxSchedulers.<HttpResponse<List<MakerSetting>>>io_main());
    }
    /**
     * page and pageSize are boxed Integer, as is status, so any of them can be null. key, sale_id
     * and line_shop_id are strings.
     */
    public static Observable<HttpResponse<List<ReservationCommission>>>reservationZptCommission(String key, Integer status,
                                                                                           String sale_id, String line_shop_id,
                                                                                           Integer page, Integer pageSize){
        return Api.getInstance().service.reservationZptCommission(key, status, sale_id, line_shop_id, page, pageSize)
                .compose(RxSchedulers.<HttpResponse<List<ReservationCommission>>>io_main());
    }

    /**
     * status is a boxed Integer and comes first here; page is a primitive int and comes last.
     */
    public static Observable<HttpResponse<List<Reward>>>catchZptCustomerCommissionManagement(Integer status,
                                                                                          String key, String sale_id, String line_shop_id,
                                                                                          int page){
        return Api.getInstance().service.catchZptCustomerCommissionManagement(status, key, sale_id, line_shop_id, page)
                .compose(RxSchedulers.<HttpResponse<List<Reward>>>io_main());
    }

    /**
     * ids is a single string, so the caller joins several ids.
     */
    public static Observable<HttpResponse<Object>>checkoutZptCommission(String ids){
        return Api.getInstance().service.checkoutZptCommission(ids)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }


    /**
     * ids comes first, then int page, int nums, key and int status.
     */
    public static Observable<HttpResponse<List<Maker>>>saleZptUserList(String ids, int page, int nums,
                                                                 String key, int status){
        return Api.getInstance().service.saleZptUserList(ids, page, nums, key, status)
                .compose(RxSchedulers.<HttpResponse<List<Maker>>>io_main());
    }


    /**
     * The element is a MakerAccountGroup of MakerAccount, and the explicit type argument to
     * io_main repeats that full nested type.
     */
    public static Observable<HttpResponse<List<MakerAccountGroup<MakerAccount>>>>saleZptProduct(int page){
        return Api.getInstance().service.saleZptProduct(page)
                .compose(RxSchedulers.<HttpResponse<List<MakerAccountGroup<MakerAccount>>>>io_main());
    }

    /**
     * id then int page; returns Commission entries.
     */
    public static Observable<HttpResponse<List<Commission>>>commissionZptList(String id, int page){
        return Api.getInstance().service.commissionZptList(id, page)
                .compose(RxSchedulers.<HttpResponse<List<Commission>>>io_main());
    }

    /**
     * page is an int, followed by five strings in order: commission_type, status, date, key,
     * sale_id.
     */
    public static Observable<HttpResponse<List<Brokerage>>>getZptCommissionByUserId(int page, String commission_type,
                                                                                 String status, String date, String key, String sale_id) {
        return Api.getInstance().service.getZptCommissionByUserId(page, commission_type, status,date, key, sale_id)
                .compose(RxSchedulers.<HttpResponse<List<Brokerage>>>io_main());
    }

    /**
     * Returns a single Maker, not a list, unlike saleZptUserList.
     */
    public static Observable<HttpResponse<Maker>> saleZptUserDetail(String id){
        return Api.getInstance().service.saleZptUserDetail(id)
                .compose(RxSchedulers.<HttpResponse<Maker>>io_main());
    }

    /**
     * value is forwarded as a string, so any amount format is set by the caller.
     */
    public static Observable<HttpResponse<Object>> setUserMoney(String id, String value){
        return Api.getInstance().service.setUserMoney(id, value)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * cloud_boss_id precedes usable_user_id.
     */
    public static Observable<HttpResponse<Object>> moveZptProduct(String cloud_boss_id, String usable_user_id) {
        return Api.getInstance().service.moveZptProduct(cloud_boss_id, usable_user_id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * status is a primitive int next to the string id.
     */
    public static Observable<HttpResponse<Object>> checkZptSaleUser(String id, int status){
        return Api.getInstance().service.checkZptSaleUser(id, status)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>> delZptSaleUser(String id){
        return Api.getInstance().service.delZptSaleUser(id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * type is a boxed Integer and may be null; page is an int.
     */
    public static Observable<HttpResponse<List<Commission>>> distributeZptCommissionManagement(Integer type, String key,
                                                                                 String sale_id, String line_shop_id, int page){
        return Api.getInstance().service.distributeZptCommissionManagement(type, key, sale_id, line_shop_id, page)
                .compose(RxSchedulers.<HttpResponse<List<Commission>>>io_main());
    }
    /**
     * Takes both id and order_id and returns CommissionDetail entries.
     */
    public static Observable<HttpResponse<List<CommissionDetail>>> distributeZptCommissionDetail(String id, String order_id) {
        return Api.getInstance().service.distributeZptCommissionDetail(id, order_id)
                .compose(RxSchedulers.<HttpResponse<List<CommissionDetail>>>io_main());
    }

    /**
     * commission_settle_accounts is forwarded as a string.
     */
    public static Observable<HttpResponse<Object>> saveZptDistributeCommission(String id, String commission_settle_accounts){
        return Api.getInstance().service.saveZptDistributeCommission(id, commission_settle_accounts)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * shop_id, type and date are strings, followed by an int page.
     */
    public static Observable<HttpResponse<List<MakerStatistics>>> distributeZptStatistics(String shop_id, String type, String date, int page){
        return Api.getInstance().service.distributeZptStatistics(shop_id, type, date, page)
                .compose(RxSchedulers.<HttpResponse<List<MakerStatistics>>>io_main());
    }

    /**
     * type is a boxed Integer; page and nums are primitive ints.
     */
    public static Observable<HttpResponse<List<TransactionRecord>>> getZptTradeList(String start_time,
                        String end_time, Integer type, int page, int nums){
        return Api.getInstance().service.getZptTradeList(start_time, end_time, type, page, nums)
                .compose(RxSchedulers.<HttpResponse<List<TransactionRecord>>>io_main());
    }

    /**
     * Takes the same time range and type as getZptTradeList without paging. The payload is a List
     * of String.
     */
    public static Observable<HttpResponse<List<String>>> tradeZptExport(String start_time, String end_time,
                                                                     Integer type){
        return Api.getInstance().service.tradeZptExport(start_time, end_time, type)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    /**
     * Takes one act_id and yields a List of String; signZptUserExport adds store_id.
     */
    public static Observable<HttpResponse<List<String>>> signZptExport(String act_id){
        return Api.getInstance().service.signZptExport(act_id)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    public static Observable<HttpResponse<List<String>>> signZptUserExport(String act_id, String store_id){
        return Api.getInstance().service.signZptUserExport(act_id, store_id)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    /**
     * Returns a single LebiBuyModel, not a list.
     */
    public static Observable<HttpResponse<LebiBuyModel>> getZptBuyMoney(String userid){
        return Api.getInstance().service.getZptBuyMoney(userid)
                .compose(RxSchedulers.<HttpResponse<LebiBuyModel>>io_main());
    }

    /**
     * Six strings in the order pay_package_id, pay_package_spec_id, number, lineshop_nums,
     * lineshop_id, userid. The two count-like values are strings too.
     */
    public static Observable<HttpResponse<Object>> buyZptMoney(String pay_package_id, String pay_package_spec_id,
                                            String number, String lineshop_nums, String lineshop_id, String userid){
        return Api.getInstance().service.buyZptMoney(pay_package_id, pay_package_spec_id, number, lineshop_nums,
                lineshop_id, userid)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * key comes before page, both strings.
     */
    public static Observable<HttpResponse<List<Settlement>>> settZptSaleList(String key, String page){
        return Api.getInstance().service.settZptSaleList(key, page)
                .compose(RxSchedulers.<HttpResponse<List<Settlement>>>io_main());
    }

    /**
     * type, id and password go out unchanged in that order.
     */
    public static Observable<HttpResponse<List<Settlement>>> commissionZptSett(String type,String id,String password){
        return Api.getInstance().service.commissionZptSett(type, id, password)
                .compose(RxSchedulers.<HttpResponse<List<Settlement>>>io_main());
    }


    /**
     * Same type and id as commissionZptSett but with no password argument.
     */
    public static Observable<HttpResponse<List<Settlement>>> commissionSett2(String type,String id){
        return Api.getInstance().service.commissionSett2(type, id)
                .compose(RxSchedulers.<HttpResponse<List<Settlement>>>io_main());
    }

    /**
     * orderNo then verificationCode; the payload is untyped.
     */
    public static Observable<HttpResponse<Object>> commissionSettByCode(String orderNo,String verificationCode){
        return Api.getInstance().service.commissionSettByCode(orderNo, verificationCode)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Returns SettlementTotal entries for one id.
     */
    public static Observable<HttpResponse<List<SettlementTotal>>> getZptSettInfo(String id){
        return Api.getInstance().service.getZptSettInfo(id)
                .compose(RxSchedulers.<HttpResponse<List<SettlementTotal>>>io_main());
    }

    /**
     * Has no parameters and an Object payload.
     */
    public static Observable<HttpResponse<Object>> checkZptCommission(){
        return Api.getInstance().service.checkZptCommission()
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Returns Commission entries for one id; the name is used as it stands.
     */
    public static Observable<HttpResponse<List<Commission>>> commissonZptDetail(String id){
        return Api.getInstance().service.commissonZptDetail(id)
                .compose(RxSchedulers.<HttpResponse<List<Commission>>>io_main());
    }

    /**
     * Has no parameters and returns ScreenItem entries.
     */
    public static Observable<HttpResponse<List<ScreenItem>>> commissionZptInfo(){
        return Api.getInstance().service.commissionZptInfo()
                .compose(RxSchedulers.<HttpResponse<List<ScreenItem>>>io_main());
    }

    /**
     * checktype is a boxed Integer here but a String in checkZptPrize and getZptRecordDetail, so a
     * value taken from one needs converting before it is passed to the other.
     */
    public static Observable<HttpResponse<List<QrCode>>>checkZptQrCode(String code, Integer checktype){
        return Api.getInstance().service.checkZptQrCode(code, checktype)
                .compose(RxSchedulers.<HttpResponse<List<QrCode>>>io_main());
    }

    /**
     * number is a boxed Integer and comes first; qrcode_id comes last.
     */
    public static Observable<HttpResponse<Object>>checkZptPrize(Integer number, String checktype, String gift, String remark, String qrcode_id){
        return Api.getInstance().service.checkZptPrize(number, checktype, gift, remark, qrcode_id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * The map goes out as the same reference; the reply lists StoreSignDetailInfo.
     */
    public static Observable<HttpResponse<List<StoreSignDetailInfo>>> getZptSignUserlists(Map<String, String> param) {
        return Api.getInstance().service.getZptSignUserlists(param)
                .compose(RxSchedulers.<HttpResponse<List<StoreSignDetailInfo>>>io_main());
    }

    /**
     * Map-in, CashPrizeInfo-out.
     */
    public static Observable<HttpResponse<List<CashPrizeInfo>>> getZptAllianceDetaillists(Map<String, String> param) {
        return Api.getInstance().service.getZptAllianceDetaillists(param)
                .compose(RxSchedulers.<HttpResponse<List<CashPrizeInfo>>>io_main());
    }

    /**
     * RecordInfo is written fully qualified because the simple name already refers to
     * com.model.shop.RecordInfo through the imports.
     */
    public static Observable<HttpResponse<List<com.model.union.RecordInfo>>> getZptRecordDetail(String checktype,String
            qrcode_id,String interactive_id) {
        return Api.getInstance().service.getZptRecordDetail(checktype,qrcode_id,interactive_id)
                .compose(RxSchedulers.<HttpResponse<List<com.model.union.RecordInfo>>>io_main());
    }

    /**
     * This and the next three ticket exports take one activity_id and return a List of String.
     */
    public static Observable<HttpResponse<List<String>>> getZptEggTicketExport(String activity_id) {
        return Api.getInstance().service.getZptEggTicketExport(activity_id)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    public static Observable<HttpResponse<List<String>>> getZptSingleTicketExport(String activity_id) {
        return Api.getInstance().service.getZptSingleTicketExport(activity_id)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    public static Observable<HttpResponse<List<String>>> getZptInteractiveTicketExport(String activity_id) {
        return Api.getInstance().service.getZptInteractiveTicketExport(activity_id)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    public static Observable<HttpResponse<List<String>>> getZptLuckyTicketExport(String activity_id) {
        return Api.getInstance().service.getZptLuckyTicketExport(activity_id)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    /**
     * The payload is a list of lists of ReportDate, so the explicit type argument nests one level
     * deeper than elsewhere.
     */
    public static Observable<HttpResponse<List<List<ReportDate>>>> zptWeekAll(){
        return Api.getInstance().service.zptWeekAll()
                .compose(RxSchedulers.<HttpResponse<List<List<ReportDate>>>>io_main());
    }

    /**
     * year, type and index are strings, with no page.
     */
    public static Observable<HttpResponse<List<ReportSale>>> zptSaleTotalPerformance(String year,String type,String index){
        return Api.getInstance().service.zptSaleTotalPerformance(year,type,index)
                .compose(RxSchedulers.<HttpResponse<List<ReportSale>>>io_main());
    }

    /**
     * Adds an int page after year, type and index, as do the reservation and order statistics
     * calls below.
     */
    public static Observable<HttpResponse<List<ReportCustomer>>> zptCustomerTotalStatistics(String year,String type,String index,int page){
        return Api.getInstance().service.zptCustomerTotalStatistics(year,type,index,page)
                .compose(RxSchedulers.<HttpResponse<List<ReportCustomer>>>io_main());
    }

    public static Observable<HttpResponse<List<ReportReserve>>> zptCustomerReservationStatistics(String year,String type,String index,int page){
        return Api.getInstance().service.zptCustomerReservationStatistics(year,type,index,page)
                .compose(RxSchedulers.<HttpResponse<List<ReportReserve>>>io_main());
    }

    public static Observable<HttpResponse<List<ReportOrder>>> zptCustomerOrderStatistics(String year,String type,String index,int page){
        return Api.getInstance().service.zptCustomerOrderStatistics(year,type,index,page)
                .compose(RxSchedulers.<HttpResponse<List<ReportOrder>>>io_main());
    }

    /**
     * flag follows year, type and index, all strings.
     */
    public static Observable<HttpResponse<List<String>>> zptExportExcel(String year,String type,String index,String flag){
        return Api.getInstance().service.zptExportExcel(year,type,index,flag)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    /**
     * Six strings in the order year, type, index, start_time, end_time, order.
     */
    public static Observable<HttpResponse<List<String>>> zptGroupExportExcel(String year,String type,String index,String start_time, String end_time,String order){
        return Api.getInstance().service.zptGroupExportExcel(year,type,index,start_time, end_time,order)
                .compose(RxSchedulers.<HttpResponse<List<String>>>io_main());
    }

    /**
     * Zpt mirror of sendOldMobileSMS; no mobile is sent.
     */
    public static Observable<HttpResponse<Object>>zptSendOldMobileSMS() {
        return Api.getInstance().service.zptSendOldMobileSMS()
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * Returns Ticket entries, which the caller holds for zptCheckNewMobileSMS.
     */
    public static Observable<HttpResponse<List<Ticket>>>zptCheckOldMobileSMS(String code) {
        return Api.getInstance().service.zptCheckOldMobileSMS(code)
                .compose(RxSchedulers.<HttpResponse<List<Ticket>>>io_main());
    }

    public static Observable<HttpResponse<Object>>zptSendNewMobileSMS(String mobile) {
        return Api.getInstance().service.zptSendNewMobileSMS(mobile)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * mobile, code and ticket, all strings, in that order.
     */
    public static Observable<HttpResponse<Object>>zptCheckNewMobileSMS(String mobile, String code, String ticket) {
        return Api.getInstance().service.zptCheckNewMobileSMS(mobile, code, ticket)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>>zptUpdateNickName(String nickname) {
        return Api.getInstance().service.zptUpdateNickName(nickname)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * old_password before new_password, as in updatePwd.
     */
    public static Observable<HttpResponse<Object>>zptUpdatePwd(String old_password, String new_password) {
        return Api.getInstance().service.zptUpdatePwd(old_password, new_password)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>>zptBindWeachat(String openId) {
        return Api.getInstance().service.zptBindWeachat(openId)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>>zptUnBindWeachat() {
        return Api.getInstance().service.zptUnBindWeachat()
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * status is a boxed Integer and page an int. line_shop_id, saler_id, user_info and
     * distribute_id follow as strings in that order.
     */
    public static Observable<HttpResponse<List<CustomerReservation>>> zptReservationLists(Integer status, int page,String
            line_shop_id,String
                                                                                      saler_id,String user_info,String distribute_id) {
        return Api.getInstance().service.zptReservationLists(status, page,line_shop_id,saler_id, user_info,distribute_id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    /**
     * page comes before customer_id here, the reverse of getListByCustomerId.
     */
    public static Observable<HttpResponse<List<CustomerReservation>>> zptGetReservationListByCustomerId(int page, String customer_id) {
        return Api.getInstance().service.zptGetReservationListByCustomerId(page,customer_id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    public static Observable<HttpResponse<List<CustomerReservation>>> zptReservationDetail(String id) {
        return Api.getInstance().service.zptReservationDetail(id)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservation>>>io_main());
    }

    /**
     * nums is a boxed Integer and may be null, while page is an int.
     */
    public static Observable<HttpResponse<List<CustomerReservationFollow>>> zptReservationFollowLists(String reserveId,int page,Integer nums) {
        return Api.getInstance().service.zptReservationFollowLists(reserveId,page,nums)
                .compose(RxSchedulers.<HttpResponse<List<CustomerReservationFollow>>>io_main());
    }

    public static Observable<HttpResponse<List<FollowReplyResult>>> zptGetComments(String reserveId, int page) {
        return Api.getInstance().service.zptGetComments(reserveId, page)
                .compose(RxSchedulers.<HttpResponse<List<FollowReplyResult>>>io_main());
    }

    /**
     * reply_id comes third, as in addComment.
     */
    public static Observable<HttpResponse<Object>> zptAddComment(String reserveId,String content, String reply_id) {
        return Api.getInstance().service.zptAddComment(reserveId,content, reply_id)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    public static Observable<HttpResponse<Object>> zptDelComment(String replyId) {
        return Api.getInstance().service.zptDelComment(replyId)
                .compose(RxSchedulers.<HttpResponse<Object>>io_main());
    }

    /**
     * pageId is a long; the four trailing strings go out as user_info, line_shop_id, saler_id,
     * distribute_id.
     */
    public static Observable<HttpResponse<List<Order>>> zptOrderList(Integer status, long pageId, String user_info,
                                                                     String line_shop_id, String saler_id,String distribute_id) {
        return Api.getInstance().service.zptOrderList(status, pageId, user_info, line_shop_id, saler_id,distribute_id)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * Returns Order entries, with pageId before customer_id; the reservation counterpart is
     * zptGetReservationListByCustomerId.
     */
    public static Observable<HttpResponse<List<Order>>> zptGetListByCustomerId(long pageId, String customer_id) {
        return Api.getInstance().service.zptGetListByCustomerId(pageId, customer_id)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    public static Observable<HttpResponse<List<Order>>> zptOrderDetail(String orderId) {
        return Api.getInstance().service.zptOrderDetail(orderId)
                .compose(RxSchedulers.<HttpResponse<List<Order>>>io_main());
    }

    /**
     * status, page and nums are all primitive ints here.
     */
    public static Observable<HttpResponse<List<Coupon>>> zptCouponList(int status, int page, int nums) {
        return Api.getInstance().service.zptCouponList(status, page, nums)
                .compose(RxSchedulers.<HttpResponse<List<Coupon>>>io_main());
    }

    /**
     * Has no zpt prefix yet sits among the zpt coupon calls; it yields CouponHome entries and
     * takes no arguments.
     */
    public static Observable<HttpResponse<List<CouponHome>>> home() {
        return Api.getInstance().service.home()
                .compose(RxSchedulers.<HttpResponse<List<CouponHome>>>io_main());
    }

    /**
     * Both arguments are boxed Integer and may be null.
     */
    public static Observable<HttpResponse<List<Rebate>>> zptRebateList(Integer audit_status, Integer page){
        return Api.getInstance().service.zptRebateList(audit_status, page)
                .compose(RxSchedulers.<HttpResponse<List<Rebate>>>io_main());
    }

    public static Observable<HttpResponse<List<Coupon>>> zptViewList(String id){
        return Api.getInstance().service.zptViewList(id)
                .compose(RxSchedulers.<HttpResponse<List<Coupon>>>io_main());
    }

    /**
     * page and nums are boxed here, unlike zptCouponList, where they are ints.
     */
    public static Observable<HttpResponse<List<Saler>>> zptCouponSaler(Integer page, Integer nums){
        return Api.getInstance().service.zptCouponSaler(page, nums)
                .compose(RxSchedulers.<HttpResponse<List<Saler>>>io_main());
    }

    public static Observable<HttpResponse<List<Shop>>> zptCouponLineshop(Integer page, Integer nums){
        return Api.getInstance().service.zptCouponLineshop(page, nums)
                .compose(RxSchedulers.<HttpResponse<List<Shop>>>io_main());
    }

    /**
     * id then an int status; the reply lists Coupon.
     */
    public static Observable<HttpResponse<List<Coupon>>> zptDocheckCoupon(String id, int status){
        return Api.getInstance().service.zptDocheckCoupon(id, status)
                .compose(RxSchedulers.<HttpResponse<List<Coupon>>>io_main());
    }

    /**
     * total is an int, while discount, rebate and min_consume are boxed Double and is_threshold
     * and lineshop_id boxed Integer, so those can be null. fixed_goods comes last.
     */
    public static Observable<HttpResponse<List<Coupon>>> zptCreateCoupon(String name, int total, Double discount,
                                                   Double rebate, Integer is_threshold,
                                                   Double min_consume, String start_date, String end_date,Integer lineshop_id, String fixed_goods){
        return Api.getInstance().service.zptCreateCoupon(name, total, discount, rebate, is_threshold, min_consume,
                start_date, end_date,lineshop_id,fixed_goods)
                .compose(RxSchedulers.<HttpResponse<List<Coupon>>>io_main());
    }

    public static Observable<HttpResponse<List<Category>>> zptGetCategoryTree(){
        return Api.getInstance().service.zptGetCategoryTree()
                .compose(RxSchedulers.<HttpResponse<List<Category>>>io_main());
    }

    /**
     * des precedes the RequestBody. The reply lists CreatedResult from com.base.entity rather than
     * a model type.
     */
    public static Observable<HttpResponse<List<CreatedResult>>> upload(String des, RequestBody file){
        return Api.getInstance().service.upload(des, file)
                .compose(RxSchedulers.<HttpResponse<List<CreatedResult>>>io_main());
    }

}
