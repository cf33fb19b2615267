/*
 * Declares, as a Retrofit interface, the app's client for a form-posting HTTP backend covering
 * logins, customers, reservations, orders, coupons, commissions, reports, group buying and a
 * points mall. Each method pairs a relative path with an HTTP verb and form fields, and Retrofit
 * builds the request when the method is called. Paths fall under two prefixes, judanbao/judanbao/
 * and zhiputong/zhiputong/, and the methods with Zpt in their names mostly use the second. Every
 * method except the file download returns an RxJava 1 Observable of HttpResponse, so the Retrofit
 * instance that creates this interface needs an RxJava call adapter and a converter able to build
 * HttpResponse.
 */
package com.api;

import android.support.annotation.Nullable;

import com.base.entity.CreatedResult;
import com.base.entity.HttpResponse;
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
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {


    /**
     * Posts the WeChat openId and avatar URL together with a username and password to the
     * bindWechatUser endpoint. It returns the same List<User> wrapper as the password, SMS and
     * WeChat logins below, so callers can handle the result of a binding the same way as a login
     * response.
     */
    @POST("judanbao/judanbao/WeiXinLogin/bindWechatUser")
    @FormUrlEncoded
    Observable<HttpResponse<List<User>>> bindingPhone(@Field("openId") String openId,
                                                      @Field("headimgurl") String headimgurl,
                                                      @Field("username") String username,
                                                      @Field("password") String password);

    /**
     * 手机号密码登陆
     */
    @POST("judanbao/judanbao/login/usernameLogin")
    @FormUrlEncoded
    Observable<HttpResponse<List<User>>> pwdlogin(@Field("username") String username,
                                                  @Field("password") String password,
                                                  @Field("item_type") String itemType);


    /**
     * 手机短信登陆
     */
    @POST("judanbao/judanbao/login/mobileLogin")
    @FormUrlEncoded
    Observable<HttpResponse<List<User>>> mobileLogin(@Field("mobile") String username,
                                                     @Field("mobile_code") String mobileCode,
                                                     @Field("item_type") String itemType);

    /**
     * 发送短信验证码
     */
    @POST("judanbao/judanbao/login/sendSMS")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> sendSMS(@Field("mobile") String mobile);

    /**
     * 获取版本信息
     */
    @POST("judanbao/judanbao/Common/version")
    Observable<HttpResponse<List<AppVersionInfo>>> getAppupdateInfo();

    /**
     * 首页基本信息
     */
    @POST("judanbao/judanbao/Statistics/statics")
    Observable<HttpResponse<List<Statistics>>> getHomeInfo();

    /**
     * 意见反馈
     */
    @POST("judanbao/judanbao/user/feedbacks")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> feedback(@FieldMap Map<String, String> map);

    /**
     * 顾客列表
     */
    @POST("judanbao/judanbao/customer/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getCustomerList(@FieldMap Map<String, String> map);

    @POST("judanbao/judanbao/customer/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getCustomerList(@Field("mobile") String mobile);


    /**
     * Takes three String arguments, so it differs from the two overloads above by arity, not by
     * name. It posts to less2Signlists rather than lists, paging by the page field and filtering
     * by key and sign_id. Passing null for key or sign_id removes that field from the request
     * instead of sending an empty value.
     */
    @POST("judanbao/judanbao/customer/less2Signlists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getCustomerList(@Field("page") String page, @Field("key") String key, @Field("sign_id") String sign_id);

    /**
     * 客户详情
     */
    @POST("judanbao/judanbao/customer/detailV2")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getCustomerInfo(@Field("id") String customerId);

    /**
     * 顾客来源类型
     */
    @POST("judanbao/judanbao/customer/sourcetype")
    @FormUrlEncoded
    Observable<HttpResponse<List<SourceType>>> getSourceType(@Field("type") String type);

    /**
     * 搜索订单列表
     */
    @POST("judanbao/judanbao/order/ordersList")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerOrder>>> customerOrderList(@Field("status") String status,
                                                                    @Field("pn") long page,
                                                                    @Field("keywords") String key,
                                                                    @Field("member_id") String customerId);

    /**
     * 订单详情
     */
    @POST("judanbao/judanbao/order/orderDetail")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerOrder>>> customerOrderDetail(@Field("id") String customerId);

    /**
     * 创建顾客
     */
    @POST("judanbao/judanbao/customer/add")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> createCustomer(@FieldMap Map<String, String> map);

    /**
     * 修改顾客
     */
    @POST("judanbao/judanbao/customer/update")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> updateCustomer(@FieldMap Map<String, String> map);

    /**
     * 顾客添加图片
     */
    @POST("judanbao/judanbao/customer/addpic")
    @Multipart
    Observable<HttpResponse<List<PictureResult>>> customerAddPic(@Part("file\"; filename=\"head.png") RequestBody avatar);

    /**
     * 用户添加图片
     */
    @POST("judanbao/judanbao/user/addpic")
    @Multipart
    Observable<HttpResponse<List<PictureResult>>> userAddPic(@Part("file\"; filename=\"head.png") RequestBody avatar);

    /**
     * 订单二维码验证
     */
    @POST("judanbao/judanbao/Qrcode/checkQrCode")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkOrderQrCode(@Field("qrcode_id") String qrcode_id,
                                                      @Field("checktype") String checkType);

    /**
     * 通用界面选择项详情
     */
    @POST("judanbao/judanbao/info/commonInfoV2")
    Observable<HttpResponse<List<ScreenItem>>> getCommonInfo();

    /**
     * 顾客搜索结果关键词
     */
    @POST("judanbao/judanbao/customer/customerajax")
    @FormUrlEncoded
    Observable<HttpResponse<List<SearchKey>>> getSearchKeyList(@Field("key") String key);

    /**
     * 线索搜索结果关键词
     */
    @POST("judanbao/judanbao/customer/likePossibleCustomer")
    @FormUrlEncoded
    Observable<HttpResponse<List<SearchKey>>> getSearchPoolKeyList(@Field("key") String key);

    /**
     * 潜在客户列表
     */
    @POST("judanbao/judanbao/customer/possibleCustomerPool")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getCustomerPoolList(@Field("marketing_id") String marketingId,
                                                                 @Field("key") String key,
                                                                 @Field("page") String page);

    /**
     * 潜在客户详情
     */
    @POST("judanbao/judanbao/customer/pooldetail")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getCustomerPoolDetail(@Field("id") String customerId);

    /**
     * 删除潜在客户
     */
    @POST("judanbao/judanbao/customer/delPossibleCustomerPool")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delCustomerPool(@Field("customer_id") String customerId);


    /**
     * 分享客户列表
     */
    @POST("judanbao/judanbao/customer/shareLists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getShareCustomerList(@FieldMap Map<String, String> map);

    /**
     * 分享客户搜索结果关键词
     */
    @POST("judanbao/judanbao/customer/shareSearch")
    @FormUrlEncoded
    Observable<HttpResponse<List<SearchKey>>> getShareSearchKeyList(@Field("key") String key);

    /**
     * 获取客服聊天用户身份
     */
    @POST("judanbao/judanbao/Im/getImInfo")
    @FormUrlEncoded
    Observable<HttpResponse<List<ImUserInfo>>> getImInfo(@Field("im_identifier") String identifier);

    /**
     * 删除客户
     */
    @POST("judanbao/judanbao/customer/del")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delCustomer(@Field("id") String id);

    /**
     * 转为自己的正式客户
     */
    @POST("judanbao/judanbao/customer/switchMyCustomer")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> turnToFormalCustomer(@Field("customer_id") String id, @Field("flag") String flag);

    /**
     * 获取评论
     */
    @POST("judanbao/judanbao/Reservation/getComments")
    @FormUrlEncoded
    Observable<HttpResponse<List<FollowReplyResult>>> getComments(@Field("id") String reservationId, @Field("page") int page);

    /**
     * 添加评论
     */
    @POST("judanbao/judanbao/Reservation/addComment")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> addComment(@Field("id") String id, @Field("content") String content, @Field("reply_id") String replyId);

    /**
     * 删除评论
     */
    @POST("judanbao/judanbao/Reservation/delComment")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delComment(@Field("id") String id);

    /**
     * 添加预约
     */
    @POST("judanbao/judanbao/reservation/add")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> addReservation(@Field("id") String id);

    /**
     * 修改预约
     */
    @POST("judanbao/judanbao/reservation/update")
    @FormUrlEncoded
    Observable<HttpResponse<CustomerReservation>> updateReservation(@Field("id") String id);

    /**
     * 预约管理列表
     */
    @POST("judanbao/judanbao/reservation/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> reservationLists(@Nullable @Field("status") Integer status,
                                                                         @Field("page") int page,
                                                                         @Field("user_info") String user_info,
                                                                         @Field("customer_type") String customer_type);

    /**
     * 预约详情
     */
    @POST("judanbao/judanbao/reservation/detail")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> reservationDetail(@Field("id") String reservationId);

    /**
     * 验证预约关联的订单二维码
     */
    @POST("judanbao/judanbao/Order/checkQrcode")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkQrcode(@Field("reservation_id") String reservationId);


    /**
     * 添加预约来访记录
     */
    @POST("judanbao/judanbao/follow/add")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservationFollow>>> addReservationFollow(@Field("id") String id,
                                                                                   @Field("status") int status,
                                                                                   @Field("arrive_time") Long arrive_time,
                                                                                   @Field("content") String content);

    /**
     * 修改预约来访记录
     */
    @POST("judanbao/judanbao/follow/update")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservationFollow>>> updateReservationFollow(@Field("id") String id,
                                                                                      @Field("status") int status,
                                                                                      @Field("arrive_time") Long arrive_time,
                                                                                      @Field("content") String content);

    /**
     * 删除预约来访记录
     */
    @POST("judanbao/judanbao/follow/del")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservationFollow>>> delReservationFollow(@Field("id") String id);

    /**
     * 预约来访记录列表
     */
    @POST("judanbao/judanbao/follow/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservationFollow>>> reservationFollowLists(@Field("id") String reservationId);

    /**
     * 搜索订单
     */
    @POST("judanbao/judanbao/order/checkAllianceActiveOrder2")
    @FormUrlEncoded
    Observable<HttpResponse<List<Card>>> getCardList(@Field("res_no") String res_no, @Field("page") String page);

    /**
     * 聊天发送消息ID
     */
    @POST("judanbao/judanbao/im/sendMsgId")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> sendMsgId(@Field("msgId") String msgId);

    /**
     * 订单转为我的
     */
    @POST("judanbao/judanbao/order/transfarMy")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> transfarMy(@Field("order_id") String orderId);

    /**
     * 二维码扫描验证码验证
     */
    @POST("judanbao/judanbao/Qrcode/checkQrCode")
    @FormUrlEncoded
    Observable<HttpResponse<List<QrCode>>> checkQrCode(@Field("code") String code);

    /**
     * 消息列表
     */
    @POST("judanbao/judanbao/message/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Message>>> getMeessageList(@Field("item_type") String item_type);


    /**
     * 读消息通知
     */
    @POST("judanbao/judanbao/message/read")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> readMessagesById(@Field("id") String id);


    /**
     * 修改密码
     */
    @POST("judanbao/judanbao/User/editPassword")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> updatePwd(@Field("old_password") String oldPassword,
                                               @Field("new_password") String newPassword);

    /**
     * 修改昵称
     */
    @POST("judanbao/judanbao/User/editNickname")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> updateNickName(@Field("nickname") String nickName);

    /**
     * 积分商城主页
     */
    @POST("judanbao/judanbao/jifen_mall_user/index")
    Observable<HttpResponse<List<MallIndexInfo>>> getIndexInfo();

    /**
     * 兑换历史记录
     */
    @POST("judanbao/judanbao/jifen_mall_user/exchangeList")
    @FormUrlEncoded
    Observable<HttpResponse<List<RecordInfo>>> getExchangeList(@Field("user_show") String user_show,
                                                               @Field("page") String page);

    /**
     * 收益历史记录
     */
    @POST("judanbao/judanbao/jifen_mall_user/incomeList")
    @FormUrlEncoded
    Observable<HttpResponse<List<RecordInfo>>> getIncomeList(@Field("user_show") String user_show,
                                                             @Field("page") String page);

    /**
     * 创建积分商城地址
     */
    @POST("judanbao/judanbao/jifen_mall_address/addAddress")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> createAddress(@Field("name") String name,
                                                   @Field("phone") String phone,
                                                   @Field("province_name") String provinceName,
                                                   @Field("city_name") String cityName,
                                                   @Field("region_name") String regionName,
                                                   @Field("address") String address);

    /**
     * 编辑积分商城地址
     */
    @POST("judanbao/judanbao/jifen_mall_address/editAddress")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> editAddress(@Field("id") String id,
                                                 @Field("name") String name,
                                                 @Field("phone") String phone,
                                                 @Field("province_name") String provinceName,
                                                 @Field("city_name") String cityName,
                                                 @Field("region_name") String regionName,
                                                 @Field("address") String address);

    /**
     * 用户签到
     */
    @POST("judanbao/judanbao/jifen_mall_user/sign")
    Observable<HttpResponse<Object>> userSign();

    /**
     * 热门礼品列表
     */
    @POST("judanbao/judanbao/jifen_mall_product/getList")
    @FormUrlEncoded
    Observable<HttpResponse<List<Prize>>> getPrizeList(@Field("page") String page);

    /**
     * 兑换
     */
    @POST("judanbao/judanbao/jifen_mall_order/addOrder")
    @FormUrlEncoded
    Observable<HttpResponse<List<ExchangeDetail>>> addOrder(@Field("product_id") String id,
                                                            @Field("address_id") String address_id);

    /**
     * 订单详情
     */
    @POST("judanbao/judanbao/jifen_mall_user/orderDetail")
    @FormUrlEncoded
    Observable<HttpResponse<List<ExchangeDetail>>> getExchangeOrderDetail(@Field("id") String id);

    /**
     * 图片验证码check
     */
    @POST("judanbao/judanbao/login/checkImageValidationCode")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkCaptcha(@Field("image_validation_code") String captcha);

    /**
     * 绑定微信
     */
    @POST("judanbao/judanbao/User/bindWeachat")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> bindWeachat(@Field("openId") String openId);

    /**
     * 解绑微信
     */
    @POST("judanbao/judanbao/User/unbindWeachat")
    Observable<HttpResponse<Object>> unbindWeachat();

    /**
     * 原手机号发送验证码
     */
    @POST("judanbao/judanbao/User/sendCheckSMS")
    Observable<HttpResponse<Object>> sendOldMobileSMS();

    /**
     * 原手机号验证码验证
     */
    @POST("judanbao/judanbao/User/checkMobile")
    @FormUrlEncoded
    Observable<HttpResponse<List<Ticket>>> checkOldMobileSMS(@Field("mobile_code") String code);

    /**
     * 新手机号发送验证码
     */
    @POST("judanbao/judanbao/User/sendEditSMS")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> sendNewMobileSMS(@Field("mobile") String mobile);

    /**
     * 新手机号验证码
     */
    @POST("judanbao/judanbao/User/editMobile")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkNewMobileSMS(@Field("mobile") String mobile,
                                                       @Field("mobile_code") String mobile_code,
                                                       @Field("ticket") String ticket);

    /**
     * 微信登录
     */
    @POST("judanbao/judanbao/WeiXinLogin/checkWechatBind")
    @FormUrlEncoded
    Observable<HttpResponse<List<User>>> weixinLogin(@Field("openId") String openId,
                                                     @Field("item_type") String itemType);

    /**
     * 上传头像
     */
    @POST("judanbao/judanbao/User/editAvatar")
    @Multipart
    Observable<HttpResponse<List<CreatedResult>>> upload(@Part("file") String description,
                                                         @Part("file\"; filename=\"head.png") RequestBody avatar);


    /**
     * 下载文件
     */
    @GET
    @Streaming
    Call<ResponseBody> downLoadFile(@Url String url);


    /**
     * 忘记密码发送验证码
     */
    @POST("judanbao/judanbao/forgetPassword/sendSMS")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> forgetPsdSendSMS(@Field("mobile") String mobile);

    /**
     * 验证手机验证码
     */
    @POST("judanbao/judanbao/forgetpassword/checkmobile")
    @FormUrlEncoded
    Observable<HttpResponse<List<Ticket>>> checkMobile(@Field("mobile") String mobile,
                                                       @Field("mobile_code") String mobile_code);

    /**
     * 手机号注册
     */
    @POST("judanbao/judanbao/Register/Register")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> register(@Field("mobile") String mobile,
                                              @Field("password") String password);

    /**
     * 手机号重置密码
     */
    @POST("judanbao/judanbao/forgetpassword/resetpassword")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> resetPassword(@Field("mobile") String mobile,
                                                   @Field("ticket") String ticket,
                                                   @Field("password") String password);

    /**
     * 线索客户来源
     */
    @POST("judanbao/judanbao/Customer/possibleCustomerSource")
    Observable<HttpResponse<List<ScreenItem>>> getCustomerPoolSearchInfo();

    /**
     * 设置
     */
    @POST("judanbao/judanbao/User/setting")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> setting(@Field("shake") String shake, @Field("sound") String sound);

    /**
     * 快速留言
     */
    @POST("judanbao/judanbao/im/addMessage")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> backupMessage(@Field("identifier") String identifier, @Field("content") String content);

    /**
     * 设置快递信息
     */
    @POST("judanbao/judanbao/order/setExpress")
    @FormUrlEncoded
    Observable<HttpResponse<List<Object>>> setExpress(@Field("express_com") String express_com,
                                                      @Field("express_no") String express_no,
                                                      @Field("order_no") String order_no,
                                                      @Field("shop_id") String shop_id,
                                                      @Field("order_id") String order_id);

    /**
     * 用户资料
     */
    @POST("judanbao/judanbao/User/profile")
    Observable<HttpResponse<List<UserInfo>>> userProfile();

    /**
     * 获取首页数据
     */
    @POST("judanbao/judanbao/User/index")
    Observable<HttpResponse<List<UserIndex>>> getUserIndexInfo();

    /**
     * 分享次数统计
     */
    @POST("judanbao/judanbao/Sharecount/shareCount")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> setShareCount(@Field("id") String id,
                                                   @Field("type") String type,
                                                   @Field("url") String url);

    /**
     * 添加客户事件
     */
    @POST("judanbao/judanbao/Customer/addCustomerEvent")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> addCustomerEvent(@Field("customer_id") String customer_id,
                                                      @Field("customer_name") String customer_name,
                                                      @Field("customer_mobile") String customer_mobile,
                                                      @Field("title") String title,
                                                      @Field("start_time") String start_time,
                                                      @Field("end_time") String end_time,
                                                      @Field("first_tick") String first_tick,
                                                      @Field("second_tick") String second_tick,
                                                      @Field("remark") String remark);

    /**
     * 客户事件列表
     */
    @POST("judanbao/judanbao/Customer/customerEventList")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerEvent>>> getCustomerEventList(@Field("customer_id") String customer_id);

    /**
     * 客户事件详情
     */
    @POST("judanbao/judanbao/Customer/detailCustomerEvent")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerEvent>>> getDetailCustomerEvent(@Field("id") String id);

    /**
     * 确认领取
     */
    @POST("judanbao/judanbao/jifen_mall_order/confirmOrder")
    @FormUrlEncoded
    Observable<HttpResponse<List<ConfirmOrderDetail>>> getConfirmOrder(@Field("id") String id);

    /**
     * 验证兑换码
     */
    @POST("judanbao/judanbao/jifen_mall_order/checkExchange")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkExchange(@Field("id") String id);

    /**
     * 优惠券扫码验证
     */
    @POST("judanbao/judanbao/coupon/check")
    @FormUrlEncoded
    Observable<HttpResponse<List<Coupon>>> couponCheck(@Field("code") String code,
                                                       @Field("mobile") String mobile);

    /**
     * 返利列表
     */
    @POST("judanbao/judanbao/coupon/rebate")
    @FormUrlEncoded
    Observable<HttpResponse<List<Rebate>>> rebateList(@Field("audit_status") Integer audit_status,
                                                      @Field("is_return") Integer is_return,
                                                      @Field("page") Integer page);

    /**
     * 优惠券核销订单列表
     */
    @POST("judanbao/judanbao/coupon/signlists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> signlistsCoupon(@Field("mobile") String mobile,
                                                          @Field("page") Integer page);

    /**
     * 确认扫码返利
     */
    @POST("judanbao/judanbao/coupon/docheck")
    @FormUrlEncoded
    Observable<HttpResponse<List<Coupon>>> docheckCoupon(@Field("code") String code,
                                                         @Field("reservation_no") String reservation_no,
                                                         @Field("order_no") String order_no);

    /**
     * 确认返利
     */
    @POST("judanbao/judanbao/coupon/dorebate")
    @FormUrlEncoded
    Observable<HttpResponse<List<Rebate>>> dorebate(@Field("id") String id);


    /**
     * 顾客列表
     */
    @POST("zhiputong/zhiputong/customer/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getZptCustomerList(@FieldMap Map<String, String> map);

    /**
     * Mirrors the judanbao mobile-only overload but posts to the zhiputong customer list path. It
     * and the map-based getZptCustomerList share a path and differ only in their parameters, so a
     * change to one endpoint's fields may need to be made in both.
     */
    @POST("zhiputong/zhiputong/customer/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getZptCustomerList(@Field("mobile") String mobile);

    /**
     * 通过分组 搜索顾客
     */
    @POST("zhiputong/zhiputong/customer/less2Signlists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getZptCustomerList(@Field("page") String page, @Field("key") String key, @Field("sign_id") String sign_id);

    /**
     * 手机客户信息重复验证
     */
    @POST("judanbao/judanbao/customer/checkMobile")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkMobileAdd(@Field("mobile") String mobile);

    /**
     * 客户详情
     */
    @POST("zhiputong/zhiputong/customer/detailV2")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getZptCustomerInfo(@Field("id") String customerId);

    /**
     * 顾客搜索结果关键词
     */
    @POST("zhiputong/zhiputong/customer/customerajax")
    @FormUrlEncoded
    Observable<HttpResponse<List<SearchKey>>> getZptSearchKeyList(@Field("key") String key);

    /**
     * 原手机号验证码验证
     */
    @POST("zhiputong/zhiputong/User/checkMobile")
    @FormUrlEncoded
    Observable<HttpResponse<List<Ticket>>> zptCheckOldMobileSMS(@Field("mobile_code") String code);

    /**
     * 新手机号发送验证码
     */
    @POST("zhiputong/zhiputong/User/sendEditSMS")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> zptSendNewMobileSMS(@Field("mobile") String mobile);

    /**
     * 新手机号验证码验证
     */
    @POST("zhiputong/zhiputong/User/editMobile")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> zptCheckNewMobileSMS(@Field("mobile") String mobile,
                                                          @Field("mobile_code") String mobile_code,
                                                          @Field("ticket") String ticket);

    /**
     * 修改密码
     */
    @POST("zhiputong/zhiputong/User/editPassword")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> zptUpdatePwd(@Field("old_password") String oldPassword,
                                                  @Field("new_password") String newPassword);


    /**
     * 顾客搜索结果关键词
     */
    @POST("zhiputong/zhiputong/customer/poolcustomerajax")
    @FormUrlEncoded
    Observable<HttpResponse<List<SearchKey>>> getZptSearchPoolKeyList(@Field("key") String key);

    /**
     * 潜在客户列表
     */
    @POST("zhiputong/zhiputong/customer/pool")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerPool>>> getZptCustomerPoolList(@FieldMap Map<String, String> map);

    /**
     * 潜在客户详情
     */
    @POST("zhiputong/zhiputong/customer/pooldetail")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getZptCustomerPoolDetail(@Field("id") String customerId);

    /**
     * 删除潜在客户
     */
    @POST("zhiputong/zhiputong/customer/pooldel")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delZptCustomerPool(@Field("customer_id") String customerId);

    /**
     * 保护时间
     */
    @POST("zhiputong/zhiputong/User/getProtectTime")
    Observable<HttpResponse<List<ProtectTime>>> getZptProtectTime();

    /**
     * 更改保护时间
     */
    @POST("zhiputong/zhiputong/User/editProtectTime")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> editZptProtectTime(@Field("protect_time") String protect_time);

    /**
     * 编辑管理员编辑权限
     */
    @POST("zhiputong/zhiputong/User/editManagerEdit")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> editZptManagerEdit(@Field("manager_edit") String manager_edit);


    /**
     * 获取首页数据
     */
    @POST("zhiputong/zhiputong/user/index")
    Observable<HttpResponse<List<UserHome>>> zptUserIndex();

    /**
     * 绑定微信
     */
    @POST("zhiputong/zhiputong/User/bindWeachat")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> zptBindWeachat(@Field("openId") String openId);

    /**
     * 解绑微信
     */
    @POST("zhiputong/zhiputong/User/unBindWeachat")
    Observable<HttpResponse<Object>> zptUnBindWeachat();

    /**
     * 得到主页信息
     */
    @POST("zhiputong/zhiputong/statistics/index")
    Observable<HttpResponse<List<Statistics>>> getZptHomeInfo();

    /**
     * 顾客列表服务人员
     */
    @POST("zhiputong/zhiputong/customer/salers")
    @FormUrlEncoded
    Observable<HttpResponse<List<Saler>>> getZptSalersList(@Field("page") String page, @Field("customer_id") String customerId);
    /**
     * 公池服务人员列表
     */
    @POST("zhiputong/zhiputong/customer/poolsalers")
    @FormUrlEncoded
    Observable<HttpResponse<List<Saler>>> getZptPoolSalersList(@Field("page") String page, @Field("customer_id") String customerId);

    /**
     * 分配记录
     */
    @POST("zhiputong/zhiputong/customer/assignedlog")
    @FormUrlEncoded
    Observable<HttpResponse<List<AlloctionRecord>>> zptAssignedlog(@Field("page") String page,
                                                                    @Field("type") String type,
                                                                    @Field("begin") String begin,
                                                                    @Field("end") String end);

    /**
     * 删除客户
     */
    @POST("zhiputong/zhiputong/customer/delCustomer")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delZptCustomer(@Field("customer_id") String id, @Field("saler_id") String salerId);

    /**
     * 我的客户筛选条件
     */
    @POST("zhiputong/zhiputong/info/myCustomerSearchInfo")
    Observable<HttpResponse<List<ScreenItem>>> getZptCustomerPoolSearchInfo();

    /**
     * 检测手机号码是否有关联顾客和分销订单
     */
    @POST("judanbao/judanbao/order/checkIsDistribute")
    @FormUrlEncoded
    Observable<HttpResponse<Map>> checkIsDistribute(@Field("mobile") String mobile);

    /**
     * 创建分组
     */
    @POST("judanbao/judanbao/sign/add")
    @FormUrlEncoded
    Observable<HttpResponse<List<AddSuccess>>> createTag(@Field("title") String title, @Field("color") String color, @Field("customerids") String customerids);

    /**
     * 分组添加顾客
     */
    @POST("judanbao/judanbao/sign/addCustomers")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> addTagCustomers(@Field("signid") String sign_id, @Field("customerids") String customerids);
    /**
     * 客户事件列表
     */
    @POST("zhiputong/zhiputong/Customer/customerEventList")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerEvent>>> getZptCustomerEventList(@Field("customer_id") String customer_id);

    /**
     * 编辑客户事件
     */
    @POST("judanbao/judanbao/Customer/editCustomerEvent")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> updateCustomerEvent(@Field("event_id") String event_id,
                                                         @Field("title") String title,
                                                         @Field("start_time") String start_time,
                                                         @Field("end_time") String end_time,
                                                         @Field("first_tick") String first_tick,
                                                         @Field("second_tick") String second_tick,
                                                         @Field("remark") String remark);
    /**
     * 关联分组删除
     */
    @POST("zhiputong/zhiputong/sign/delRelevance")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delZptTagCustomerById(@Field("signid") String sign_id, @Field("customerid") String customerids);


    /**
     * 分组列表
     */
    @POST("judanbao/judanbao/sign/lists")
    Observable<HttpResponse<List<Tag>>> getTagList();


    /**
     * 更新分组
     */
    @POST("judanbao/judanbao/sign/update")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> editTag(@Field("id") String id, @Field("title") String title);

    /**
     * 删除分组
     */
    @POST("zhiputong/zhiputong/sign/del")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delZptTag(@Field("id") String id);

    /**
     * 客户事件详情
     */
    @POST("zhiputong/zhiputong/Customer/detailCustomerEvent")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerEvent>>> getZptDetailCustomerEvent(@Field("id") String id);

    /**
     * 设置支付密码
     */
    @POST("zhiputong/zhiputong/user/setPayPassword")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> setZptPayPassword(@Field("ticket") String ticket,
                                                      @Field("password") String password,
                                                      @Field("type") String type);

    /**
     * 优惠券审核处理
     */
    @POST("zhiputong/zhiputong/coupon/dochecked")
    @FormUrlEncoded
    Observable<HttpResponse<List<Coupon>>> zptDocheckCoupon(@Field("id") String id,
                                                            @Field("status") int status);

    /**
     * 获取分销商优惠券设置
     */
    @POST("zhiputong/zhiputong/User/getDealerCouponSetting")
    Observable<HttpResponse<List<Message>>> getZptDealerCouponSetting();

    /**
     * 切换分销商优惠券设置
     */
    @POST("zhiputong/zhiputong/User/switchDealerCouponSetting")
    Observable<HttpResponse<List<Message>>> switchZptDealerCouponSetting();

    /**
     * 创建分销商优惠券
     */
    @POST("zhiputong/zhiputong/coupon/create")
    @FormUrlEncoded
    Observable<HttpResponse<List<Coupon>>> zptCreateCoupon(@Field("name")String name,
                                                           @Field("total")int total,
                                                           @Field("discount")Double discount,
                                                           @Field("rebate")Double rebate,
                                                           @Field("is_threshold") Integer is_threshold,
                                                           @Field("min_consume")Double min_consume,
                                                           @Field("start_date")String start_date,
                                                           @Field("end_date")String end_date,
                                                           @Field("lineshop_id")Integer lineshop_id,
                                                           @Field("fixed_goods")String fixed_goods);

    /**
     * 优惠券首页
     */
    @POST("zhiputong/zhiputong/coupon/home")
    Observable<HttpResponse<List<CouponHome>>> home();

    /**
     * 得到分销商列表
     */
    @POST("zhiputong/zhiputong/coupon/lineshop")
    @FormUrlEncoded
    Observable<HttpResponse<List<Shop>>> zptCouponLineshop(@Field("page")Integer page,
                                                           @Field("nums")Integer nums);

    /**
     * 查看优惠券
     */
    @POST("zhiputong/zhiputong/coupon/view")
    @FormUrlEncoded
    Observable<HttpResponse<List<Coupon>>> zptViewList(@Field("id") String id);

    /**
     * 查询分销商优惠券
     */
    @POST("zhiputong/zhiputong/coupon/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Coupon>>> zptCouponList(@Field("status") int status,
                                                         @Field("page") int page,
                                                         @Field("nums") int nums);

    /**
     * 选择分销雇员
     */
    @POST("zhiputong/zhiputong/coupon/saler")
    @FormUrlEncoded
    Observable<HttpResponse<List<Saler>>> zptCouponSaler(@Field("page") Integer page,
                                                         @Field("nums") Integer nums);

    /**
     * 返利列表
     */
    @POST("zhiputong/zhiputong/coupon/rebate")
    @FormUrlEncoded
    Observable<HttpResponse<List<Rebate>>> zptRebateList(@Field("audit_status") Integer audit_status,
                                                         @Field("page") Integer page);

    /**
     * 检查佣金
     */
    @POST("zhiputong/zhiputong/Distribution/checkCommission")
    Observable<HttpResponse<Object>> checkZptCommission();

    /**
     * 佣金结算
     */
    @POST("zhiputong/zhiputong/Distribution/commissionSett2")
    @FormUrlEncoded
    Observable<HttpResponse<List<Settlement>>> commissionSett2(@Field("type") String type, @Field("id") String id);

    /**
     *销售业绩统计
     */
    @POST("zhiputong/zhiputong/Statistics/saleTotalPerformance")
    @FormUrlEncoded
    Observable<HttpResponse<List<ReportSale>>> zptSaleTotalPerformance(@Field("year")String year,
                                                                       @Field("type")String type,
                                                                       @Field("index")String index);

    /**
     *顾客订单统计
     */
    @POST("zhiputong/zhiputong/Statistics/customerOrderStatistics")
    @FormUrlEncoded
    Observable<HttpResponse<List<ReportOrder>>> zptCustomerOrderStatistics(@Field("year")String year,
                                                                           @Field("type")String type,
                                                                           @Field("index")String index,
                                                                           @Field("page")int page);
    /**
     *新增顾客统计
     */
    @POST("zhiputong/zhiputong/Statistics/customerTotalStatistics")
    @FormUrlEncoded
    Observable<HttpResponse<List<ReportCustomer>>> zptCustomerTotalStatistics(@Field("year")String year,
                                                                              @Field("type")String type,
                                                                              @Field("index")String index,
                                                                              @Field("page")int page);

    /**
     *新增预约统计
     */
    @POST("zhiputong/zhiputong/Statistics/customerReservationStatistics")
    @FormUrlEncoded
    Observable<HttpResponse<List<ReportReserve>>> zptCustomerReservationStatistics(@Field("year")String year,
                                                                                   @Field("type")String type,
                                                                                   @Field("index")String index,
                                                                                   @Field("page")int page);

    /**
     *导出统计表格
     */
    @POST("zhiputong/zhiputong/Statistics/exportExcel")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> zptExportExcel(@Field("year")String year,
                                                           @Field("type")String type,
                                                           @Field("index")String index,
                                                           @Field("flag")String flag);

    /**
     * 账户授权
     */
    @POST("zhiputong/zhiputong/distribution/accountAuth")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> accountZptAuth(@Field("mode") String mode);

    /**
     * 活动列表
     */
    @POST("judanbao/judanbao/activity/activeList")
    @FormUrlEncoded
    Observable<HttpResponse<List<MineActivity>>> activeList(@Field("activeType") int activeType,
                                                            @Field("page") long page,
                                                            @Field("typeId") String typeId);

    /**
     * 分配服务人员
     */
    @POST("zhiputong/zhiputong/customer/allot")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> allotZptSaler(@Field("saler_id") String salerId, @Field("customer_id") String customerId);

    /**
     * 购买乐币
     */
    @POST("zhiputong/zhiputong/Distribution/buyMoney")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> buyZptMoney(@Field("pay_package_id") String pay_package_id,
                                                 @Field("pay_package_spec_id") String pay_package_spec_id,
                                                 @Field("number") String number,
                                                 @Field("lineshop_nums") String lineshop_nums,
                                                 @Field("lineshop_id") String lineshop_id,
                                                 @Field("userid") String userid);

    /**
     * 获客佣金管理
     */
    @POST("zhiputong/zhiputong/Distribution/catchCustomerCommissionManagement")
    @FormUrlEncoded
    Observable<HttpResponse<List<Reward>>> catchZptCustomerCommissionManagement(@Field("status") Integer status,
                                                                                @Field("key") String key,
                                                                                @Field("sale_id") String sale_id,
                                                                                @Field("line_shop_id") String line_shop_id,
                                                                                @Field("page") int page);

    /**
     * 添加顾客或订单前检查手机号
     */
    @POST("judanbao/judanbao/Customer/checkBeforeAddCustomerOrOrder")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkBeforeAddCustomer(@Field("mobile") String mobile);

    /**
     * 核销奖品
     */
    @POST("zhiputong/zhiputong/Qrcode/checkPrize")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkZptPrize(@Field("number") Integer number,
                                                   @Field("checktype") String checktype,
                                                   @Field("gift") String gift,
                                                   @Field("remark") String remark,
                                                   @Field("qrcode_id") String qrcode_id);

    /**
     * 二维码扫描验证码验证
     */
    @POST("zhiputong/zhiputong/Qrcode/checkQrCode")
    @FormUrlEncoded
    Observable<HttpResponse<List<QrCode>>> checkZptQrCode(@Field("code") String code, @Field("checktype") Integer checktype);

    /**
     * 审核创客
     */
    @POST("zhiputong/zhiputong/Distribution/checkSaleUser")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkZptSaleUser(@Field("id") String id, @Field("status") int status);

    /**
     * 佣金结账
     */
    @POST("zhiputong/zhiputong/Distribution/checkoutCommission")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> checkoutZptCommission(@Field("id") String id);

    /**
     * 验证码佣金结算
     */
    @POST("zhiputong/zhiputong/Distribution/commissionSettByCode")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> commissionSettByCode(@Field("orderNo") String orderNo,
                                                          @Field("verificationCode") String verificationCode);

    /**
     * 佣金筛选条件
     */
    @POST("zhiputong/zhiputong/info/commissionInfo")
    Observable<HttpResponse<List<ScreenItem>>> commissionZptInfo();

    /**
     * 佣金列表
     */
    @POST("zhiputong/zhiputong/Distribution/commissionList")
    @FormUrlEncoded
    Observable<HttpResponse<List<Commission>>> commissionZptList(@Field("id") String id, @Field("page") int page);

    /**
     * 佣金结算（支付密码）
     */
    @POST("zhiputong/zhiputong/Distribution/commissionSett3")
    @FormUrlEncoded
    Observable<HttpResponse<List<Settlement>>> commissionZptSett(@Field("type") String type,
                                                                 @Field("id") String id,
                                                                 @Field("pay_password") String pay_password);

    /**
     * 佣金详情
     */
    @POST("zhiputong/zhiputong/Distribution/commissonDetail")
    @FormUrlEncoded
    Observable<HttpResponse<List<Commission>>> commissonZptDetail(@Field("id") String id);

    /**
     * 优惠券列表
     */
    @POST("judanbao/judanbao/coupon/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Coupon>>> couponList(@Field("page") int page, @Field("nums") int nums);

    /**
     * 删除客户事件
     */
    @POST("judanbao/judanbao/Customer/delCustomerEvent")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delCustomerEvent(@Field("id") String id);

    /**
     * 删除预约
     */
    @POST("judanbao/judanbao//reservation/del")
    @FormUrlEncoded
    Observable<HttpResponse<CustomerReservation>> delReservation(@Field("id") String id);

    /**
     * 删除分组
     */
    @POST("judanbao/judanbao/sign/del")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delTag(@Field("id") String id);

    /**
     * 关联分组删除
     */
    @POST("judanbao/judanbao/sign/delRelevance")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delTagCustomerById(@Field("signid") String sign_id, @Field("customerid") String customerid);

    /**
     * 删除创客
     */
    @POST("zhiputong/zhiputong/Distribution/delSaleUser")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> delZptSaleUser(@Field("id") String id);

    /**
     * 分销佣金详情
     */
    @POST("zhiputong/zhiputong/Distribution/distributeCommissionDetail")
    @FormUrlEncoded
    Observable<HttpResponse<List<CommissionDetail>>> distributeZptCommissionDetail(@Field("id") String id,
                                                                                   @Field("order_id") String order_id);

    /**
     * 分销佣金管理
     */
    @POST("zhiputong/zhiputong/Distribution/distributeCommissionManagement")
    @FormUrlEncoded
    Observable<HttpResponse<List<Commission>>> distributeZptCommissionManagement(@Field("status") Integer status,
                                                                                 @Field("key") String key,
                                                                                 @Field("sale_id") String sale_id,
                                                                                 @Field("line_shop_id") String line_shop_id,
                                                                                 @Field("page") int page);

    /**
     * 分销统计
     */
    @POST("zhiputong/zhiputong/Distribution/distributeStatistics")
    @FormUrlEncoded
    Observable<HttpResponse<List<MakerStatistics>>> distributeZptStatistics(@Field("shop_id") String shop_id,
                                                                            @Field("type") String type,
                                                                            @Field("date") String date,
                                                                            @Field("page") int page);

    /**
     * 云老板分销统计
     */
    @POST("judanbao/judanbao/Cloudboss/distributeStatistics")
    @FormUrlEncoded
    Observable<HttpResponse<List<BossStatistics>>> getBossDistributeStatistics(@Field("type") String type,
                                                                               @Field("date") String date,
                                                                               @Field("start_date") String start_date,
                                                                               @Field("end_date") String end_date,
                                                                               @Field("page") int page);

    /**
     * 云老板首页
     */
    @POST("judanbao/judanbao/Cloudboss/index")
    Observable<HttpResponse<List<BossHome>>> getBossHome();

    /**
     * 商品分类
     */
    @POST("judanbao/judanbao/goods/getcate")
    Observable<HttpResponse<List<Category>>> getCategoryTree();

    /**
     * 云老板列表
     */
    @POST("judanbao/judanbao/Distribution/saleUserList")
    @FormUrlEncoded
    Observable<HttpResponse<List<CloudBoss>>> getCloudBossList(@Field("page") String page,
                                                               @Field("key") String key,
                                                               @Field("status") String status);

    /**
     * 拼团订单详情
     */
    @POST("judanbao/judanbao/group_order_v2/detail")
    @FormUrlEncoded
    Observable<HttpResponse<List<GroupBookingOrder>>> getGroupBookingDetail(@Field("id") String id,
                                                                            @Field("group_id") String group_id);

    /**
     * 拼团订单搜索关键词
     */
    @POST("judanbao/judanbao/group_order_v2/search")
    @FormUrlEncoded
    Observable<HttpResponse<List<SearchKey>>> getGroupBookingKeyList(@Field("key") String key,
                                                                     @Field("group_id") String group_id);

    /**
     * 拼团订单列表
     */
    @POST("judanbao/judanbao/group_order_v2/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<GroupBookingOrder>>> getGroupBookingList(@Field("status") String status,
                                                                          @Field("page") String page,
                                                                          @Field("key") String key,
                                                                          @Field("group_id") String group_id);

    /**
     * 拼团列表
     */
    @POST("judanbao/judanbao/groups/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<GroupBooking>>> getGroupList(@Field("page") String page, @Field("status") String status);

    /**
     * 拼团顾客列表
     */
    @POST("judanbao/judanbao/groups/customerList")
    @FormUrlEncoded
    Observable<HttpResponse<List<GroupCustomer>>> getGroupsCustomerList(@Field("id") String id);

    /**
     * 拼团详情
     */
    @POST("judanbao/judanbao/groups/detail")
    @FormUrlEncoded
    Observable<HttpResponse<List<GroupBooking>>> getGroupsDetail(@Field("id") String id);

    /**
     * 邀请云老板
     */
    @POST("judanbao/judanbao/Cloudboss/inviteCloudBoss")
    Observable<HttpResponse<List<InviteCloudBoss>>> getInviteCloudBoss();

    /**
     * 顾客预约列表
     */
    @POST("judanbao/judanbao/reservation/getListByCustomerId")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> getListByCustomerId(@Field("customer_id") String customer_id,
                                                                            @Field("page") int page,
                                                                            @Field("status") Integer status,
                                                                            @Field("is_my") Integer is_my);

    /**
     * 云老板迁移
     */
    @POST("judanbao/judanbao/Cloudboss/MigrationCloudBoss")
    Observable<HttpResponse<List<InviteCloudBoss>>> getMigrationCloudBoss();

    /**
     * 顾客订单列表
     */
    @POST("judanbao/judanbao/order/getListByCustomerIdv110")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> getOrderListByCustomerId(@Field("page") long page,
                                                                   @Field("customer_id") String customer_id);

    /**
     * 分组顾客列表
     */
    @POST("judanbao/judanbao/sign/detail")
    @FormUrlEncoded
    Observable<HttpResponse<List<Customer>>> getTagCustomerList(@Field("id") String id, @Field("page") String page);

    /**
     * 联盟活动列表
     */
    @POST("zhiputong/zhiputong/Alliance/getActivityList")
    Observable<HttpResponse<List<ScreenItem>>> getZptActivityList();

    /**
     * 联盟兑奖详情
     */
    @POST("zhiputong/zhiputong/Alliance/allianceDetail")
    @FormUrlEncoded
    Observable<HttpResponse<List<CashPrizeInfo>>> getZptAllianceDetaillists(@FieldMap Map<String, String> map);

    /**
     * 获取乐币购买信息
     */
    @POST("zhiputong/zhiputong/Distribution/getBuyMoney")
    @FormUrlEncoded
    Observable<HttpResponse<LebiBuyModel>> getZptBuyMoney(@Field("userid") String userid);

    /**
     * 用户佣金列表
     */
    @POST("zhiputong/zhiputong/Distribution/getCommissionByUserId")
    @FormUrlEncoded
    Observable<HttpResponse<List<Brokerage>>> getZptCommissionByUserId(@Field("page") int page,
                                                                       @Field("commission_type") String commission_type,
                                                                       @Field("status") String status,
                                                                       @Field("date") String date,
                                                                       @Field("key") String key,
                                                                       @Field("sale_id") String sale_id);

    /**
     * 客户筛选条件
     */
    @POST("zhiputong/zhiputong/info/customerSearchInfo")
    Observable<HttpResponse<List<ScreenItem>>> getZptCustomerSearchInfo();

    /**
     * 导出砸蛋券
     */
    @POST("zhiputong/zhiputong/Alliance/getEggTicketExport")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> getZptEggTicketExport(@Field("activity_id") String activity_id);

    /**
     * 获取客服设置
     */
    @POST("zhiputong/zhiputong/User/getImSetting")
    @FormUrlEncoded
    Observable<HttpResponse<List<ImSettingModel>>> getZptImSetting(@Field("line_shop_id") String line_shop_id);

    /**
     * 导出互动券
     */
    @POST("zhiputong/zhiputong/Alliance/getInteractiveTicketExport")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> getZptInteractiveTicketExport(@Field("activity_id") String activity_id);

    /**
     * 导出抽奖券
     */
    @POST("zhiputong/zhiputong/Alliance/getLuckyTicketExport")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> getZptLuckyTicketExport(@Field("activity_id") String activity_id);

    /**
     * 创客首页
     */
    @POST("zhiputong/zhiputong/Distribution/index")
    Observable<HttpResponse<List<MakerHome>>> getZptMakerHome();

    /**
     * 消息列表
     */
    @POST("zhiputong/zhiputong/message/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Message>>> getZptMeessageList(@Field("item_type") String item_type);

    /**
     * 联盟核销记录详情
     */
    @POST("zhiputong/zhiputong/Alliance/recordDetail")
    @FormUrlEncoded
    Observable<HttpResponse<List<com.model.union.RecordInfo>>> getZptRecordDetail(@Field("checktype") String checktype,
                                                                                  @Field("qrcode_id") String qrcode_id,
                                                                                  @Field("interactive_id") String interactive_id);

    /**
     * 预约筛选条件
     */
    @POST("zhiputong/zhiputong/info/resSearchInfo")
    Observable<HttpResponse<List<ScreenItem>>> getZptReserveSearchInfo();

    /**
     * 结算信息
     */
    @POST("zhiputong/zhiputong/Distribution/getSettInfo")
    @FormUrlEncoded
    Observable<HttpResponse<List<SettlementTotal>>> getZptSettInfo(@Field("id") String id);

    /**
     * 门店签到用户列表
     */
    @POST("zhiputong/zhiputong/Alliance/SignUserlists")
    @FormUrlEncoded
    Observable<HttpResponse<List<StoreSignDetailInfo>>> getZptSignUserlists(@FieldMap Map<String, String> map);

    /**
     * 门店签到列表
     */
    @POST("zhiputong/zhiputong/Alliance/Signlists")
    @FormUrlEncoded
    Observable<HttpResponse<List<StoreSignInfo>>> getZptSigninList(@FieldMap Map<String, String> map);

    /**
     * 导出单店券
     */
    @POST("zhiputong/zhiputong/Alliance/getSingleTicketExport")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> getZptSingleTicketExport(@Field("activity_id") String activity_id);

    /**
     * 交易记录
     */
    @POST("zhiputong/zhiputong/Distribution/getTradeList2")
    @FormUrlEncoded
    Observable<HttpResponse<List<TransactionRecord>>> getZptTradeList(@Field("start_time") String start_time,
                                                                      @Field("end_time") String end_time,
                                                                      @Field("type") Integer type,
                                                                      @Field("page") int page,
                                                                      @Field("nums") int nums);

    /**
     * 商品列表
     */
    @POST("judanbao/judanbao/goods/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<Product.ResponseProduct>>> goodsLists(@Field("page") int page,
                                                                       @Field("gname") String gname,
                                                                       @Field("gserial") String gserial,
                                                                       @Field("cate1") String cate1,
                                                                       @Field("cate2") String cate2,
                                                                       @Field("cate3") String cate3);

    /**
     * 拼团顾客统计
     */
    @POST("zhiputong/zhiputong/group_statistics/customer")
    @FormUrlEncoded
    Observable<HttpResponse<List<ReportGroup<com.model.group.GroupCustomer>>>> groupZptCustomer(@Field("year") String year,
                                                                                              @Field("type") String type,
                                                                                              @Field("index") String index,
                                                                                              @Field("start_time") String start_time,
                                                                                              @Field("end_time") String end_time,
                                                                                              @Field("page") int page);

    /**
     * 拼团统计首页
     */
    @POST("zhiputong/zhiputong/group_statistics/index")
    @FormUrlEncoded
    Observable<HttpResponse<List<GroupHome>>> groupZptHome(@Field("year") String year,
                                                           @Field("type") String type,
                                                           @Field("index") String index,
                                                           @Field("start_time") String start_time,
                                                           @Field("end_time") String end_time,
                                                           @Field("page") int page);

    /**
     * 拼团统计列表
     */
    @POST("zhiputong/zhiputong/group_statistics/group")
    @FormUrlEncoded
    Observable<HttpResponse<List<ReportGroup<Group>>>> groupZptList(@Field("year") String year,
                                                                    @Field("type") String type,
                                                                    @Field("index") String index,
                                                                    @Field("start_time") String start_time,
                                                                    @Field("end_time") String end_time,
                                                                    @Field("page") int page);

    /**
     * 拼团订单统计
     */
    @POST("zhiputong/zhiputong/group_statistics/order")
    @FormUrlEncoded
    Observable<HttpResponse<List<ReportGroup<GroupOrder>>>> groupZptOrder(@Field("year") String year,
                                                                          @Field("type") String type,
                                                                          @Field("index") String index,
                                                                          @Field("start_time") String start_time,
                                                                          @Field("end_time") String end_time,
                                                                          @Field("page") int page);

    /**
     * 转移产品
     */
    @POST("zhiputong/zhiputong/Distribution/moveProduct")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> moveZptProduct(@Field("cloud_boss_id") String cloud_boss_id,
                                                    @Field("usable_user_id") String usable_user_id);

    /**
     * 添加订单
     */
    @POST("judanbao/judanbao/order/addv111")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> orderAdd(@Field("customer_id") String customer_id,
                                                   @Field("reservation_id") String reservation_id,
                                                   @Field("amount") Double amount,
                                                   @Field("deposit") Double deposit,
                                                   @Field("products") String products,
                                                   @Field("content") String content,
                                                   @Field("real_name") String real_name,
                                                   @Field("mobile") String mobile,
                                                   @Field("pay_type") String pay_type,
                                                   @Field("flag") String flag,
                                                   @Field("cash_coupon_id") String cash_coupon_id,
                                                   @Field("card_coupon_id") String card_coupon_id,
                                                   @Field("is_gave_coin") String is_gave_coin);

    /**
     * 取消订单
     */
    @POST("judanbao/judanbao/order/cancel")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> orderDel(@Field("id") String id);

    /**
     * 订单详情
     */
    @POST("judanbao/judanbao/order/detailv110")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> orderDetail(@Field("id") String id);

    /**
     * 订单列表
     */
    @POST("judanbao/judanbao/order/listsv110")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> orderList(@Field("status") Integer status,
                                                    @Field("page") long page,
                                                    @Field("user_info") String user_info,
                                                    @Field("customer_type") String customer_type);

    /**
     * 删除砍价订单
     */
    @POST("judanbao/judanbao/bargain_order/del")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> orderManagerDel(@Field("id") String id);

    /**
     * 砍价订单详情
     */
    @POST("judanbao/judanbao/bargain_order/detail")
    @FormUrlEncoded
    Observable<HttpResponse<List<ManagerOrder>>> orderManagerDetail(@Field("id") String id);

    /**
     * 砍价订单列表
     */
    @POST("judanbao/judanbao/bargain_order/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<ManagerOrder>>> orderManagerLists(@Field("page") String page, @Field("status") String status);

    /**
     * 砍价订单退款
     */
    @POST("judanbao/judanbao/bargain_order/refund")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> orderManagerRefund(@Field("id") String id, @Field("reason") String reason);

    /**
     * 订单付款
     */
    @POST("judanbao/judanbao/order/payment")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> orderPayment(@Field("id") String id);

    /**
     * 修改订单
     */
    @POST("judanbao/judanbao/order/update")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> orderUpdate(@Field("id") String id,
                                                      @Field("amount") Double amount,
                                                      @Field("deposit") Double deposit,
                                                      @Field("products") String products,
                                                      @Field("content") String content);

    /**
     * 订单产品列表
     */
    @POST("judanbao/judanbao/product/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<OrderProduct>>> productLists(@Field("id") String id);

    /**
     * 读消息通知
     */
    @POST("zhiputong/zhiputong/message/read")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> readZptMessagesById(@Field("id") String id);

    /**
     * 刷新token
     */
    @POST("judanbao/judanbao/info/refreshToken")
    @FormUrlEncoded
    Observable<HttpResponse<List<User>>> refreshToken(@Field("item_type") String item_type);

    /**
     * 拼团订单退款
     */
    @POST("judanbao/judanbao/group_order_v2/refund")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> refund(@Field("id") String id,
                                            @Field("reason") String reason,
                                            @Field("group_id") String group_id);

    /**
     * 拒绝预约
     */
    @POST("judanbao/judanbao/reservation/refuse")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> refuseReservation(@Field("id") String id);

    /**
     * 预约转为我的
     */
    @POST("judanbao/judanbao/reservation/transfarmy")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> reservationTransfarmy(@Field("reservation_id") String reservation_id);

    /**
     * 预约佣金
     */
    @POST("zhiputong/zhiputong/Distribution/reservationCommission")
    @FormUrlEncoded
    Observable<HttpResponse<List<ReservationCommission>>> reservationZptCommission(@Field("key") String key,
                                                                                   @Field("status") Integer status,
                                                                                   @Field("sale_id") String sale_id,
                                                                                   @Field("line_shop_id") String line_shop_id,
                                                                                   @Field("page") Integer page,
                                                                                   @Field("pageSize") Integer pageSize);

    /**
     * 创客设置信息
     */
    @POST("zhiputong/zhiputong/Distribution/saleInfo")
    @FormUrlEncoded
    Observable<HttpResponse<List<MakerSetting>>> saleZptInfo(@Field("id") String id);

    /**
     * 创客账户产品
     */
    @POST("zhiputong/zhiputong/Distribution/saleProduct")
    @FormUrlEncoded
    Observable<HttpResponse<List<MakerAccountGroup<MakerAccount>>>> saleZptProduct(@Field("page") int page);

    /**
     * 创客详情
     */
    @POST("zhiputong/zhiputong/Distribution/saleUserDetail")
    @FormUrlEncoded
    Observable<HttpResponse<Maker>> saleZptUserDetail(@Field("id") String id);

    /**
     * 创客列表
     */
    @POST("zhiputong/zhiputong/Distribution/saleUserList")
    @FormUrlEncoded
    Observable<HttpResponse<List<Maker>>> saleZptUserList(@Field("ids") String ids,
                                                          @Field("page") int page,
                                                          @Field("nums") int nums,
                                                          @Field("key") String key,
                                                          @Field("status") int status);

    /**
     * 保存分销佣金
     */
    @POST("zhiputong/zhiputong/Distribution/saveDistributeCommission")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> saveZptDistributeCommission(@Field("id") String id,
                                                                 @Field("commission_settle_accounts") String commission_settle_accounts);

    /**
     * 设置Cookies
     */
    @POST("judanbao/judanbao/user/setCookies")
    Observable<HttpResponse<Object>> setCookies();

    /**
     * 设置订单状态
     */
    @POST("judanbao/judanbao/order/setOrderStatus")
    @FormUrlEncoded
    Observable<HttpResponse<List<Object>>> setOrderStatus(@Field("status") String status, @Field("orderId") String orderId);

    /**
     * 设置用户金额
     */
    @POST("zhiputong/zhiputong/Distribution/setUserMoney")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> setUserMoney(@Field("id") String id, @Field("value") String value);

    /**
     * 设置客服平均分配
     */
    @POST("zhiputong/zhiputong/User/setImAverage")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> setZptImAverage(@Field("line_shop_id") String line_shop_id,
                                                     @Field("im_average") String im_average);

    /**
     * 客服设置
     */
    @POST("zhiputong/zhiputong/User/setImSetting")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> setZptImSetting(@Field("line_shop_id") String line_shop_id,
                                                     @Field("weight_num") String weight_num,
                                                     @Field("salers_id") String salers_id,
                                                     @Field("im_open") String im_open);

    /**
     * 创客批量设置
     */
    @POST("zhiputong/zhiputong/Distribution/setBatchSale")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> setZptMakerSetting(@FieldMap Map<String, String> map);

    /**
     * 结算创客列表
     */
    @POST("zhiputong/zhiputong/Distribution/settSaleList")
    @FormUrlEncoded
    Observable<HttpResponse<List<Settlement>>> settZptSaleList(@Field("key") String key, @Field("page") String page);

    /**
     * 创客门店列表
     */
    @POST("zhiputong/zhiputong/Distribution/shopList")
    @FormUrlEncoded
    Observable<HttpResponse<List<MakerShop>>> shopZptList(@Field("page") int page,
                                                          @Field("nums") int nums,
                                                          @Field("type") int type);

    /**
     * 导出签到
     */
    @POST("zhiputong/zhiputong/Alliance/signExport")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> signZptExport(@Field("act_id") String act_id);

    /**
     * 导出门店签到用户
     */
    @POST("zhiputong/zhiputong/Alliance/signUserExport")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> signZptUserExport(@Field("act_id") String act_id,
                                                             @Field("store_id") String store_id);

    /**
     * 导出交易记录
     */
    @POST("zhiputong/zhiputong/distribution/tradeExport")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> tradeZptExport(@Field("start_time") String start_time,
                                                          @Field("end_time") String end_time,
                                                          @Field("type") Integer type);

    /**
     * 添加评论
     */
    @POST("zhiputong/zhiputong/Reservation/addComment")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> zptAddComment(@Field("id") String id, @Field("content") String content, @Field("reply_id") String replyId);

    /**
     * 公池客户分配服务人员
     */
    @POST("zhiputong/zhiputong/customer/poolallot")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> zptCustomerPoolAllotSaler(@Field("saler_id") String salerId,
                                                               @Field("customer_id") String customerId);

    /**
     * 删除评论
     */
    @POST("zhiputong/zhiputong/Reservation/delComment")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> zptDelComment(@Field("id") String id);

    /**
     * 商品分类
     */
    @POST("zhiputong/zhiputong/info/getCategoryTree")
    Observable<HttpResponse<List<Category>>> zptGetCategoryTree();

    /**
     * 获取评论
     */
    @POST("zhiputong/zhiputong/Reservation/getComments")
    @FormUrlEncoded
    Observable<HttpResponse<List<FollowReplyResult>>> zptGetComments(@Field("id") String reservationId, @Field("page") int page);

    /**
     * 顾客订单列表
     */
    @POST("zhiputong/zhiputong/order/getListByCustomerIdv110")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> zptGetListByCustomerId(@Field("page") long page,
                                                                 @Field("customer_id") String customer_id);

    /**
     * 顾客预约列表
     */
    @POST("zhiputong/zhiputong/reservation/getListByCustomerId")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> zptGetReservationListByCustomerId(@Field("page") int page,
                                                                                          @Field("customer_id") String customer_id);

    /**
     * 导出拼团统计
     */
    @POST("zhiputong/zhiputong/group_statistics/export")
    @FormUrlEncoded
    Observable<HttpResponse<List<String>>> zptGroupExportExcel(@Field("year") String year,
                                                               @Field("type") String type,
                                                               @Field("index") String index,
                                                               @Field("start_time") String start_time,
                                                               @Field("end_time") String end_time,
                                                               @Field("export") String export);

    /**
     * 订单详情
     */
    @POST("zhiputong/zhiputong/Order/detailv110")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> zptOrderDetail(@Field("id") String id);

    /**
     * 订单列表
     */
    @POST("zhiputong/zhiputong/Order/listsv110")
    @FormUrlEncoded
    Observable<HttpResponse<List<Order>>> zptOrderList(@Field("status") Integer status,
                                                       @Field("page") long page,
                                                       @Field("user_info") String user_info,
                                                       @Field("line_shop_id") String line_shop_id,
                                                       @Field("saler_id") String saler_id,
                                                       @Field("distribute_id") String distribute_id);

    /**
     * 预约详情
     */
    @POST("zhiputong/zhiputong/reservation/detail")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> zptReservationDetail(@Field("id") String reservationId);

    /**
     * 预约来访记录列表
     */
    @POST("zhiputong/zhiputong/follow/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservationFollow>>> zptReservationFollowLists(@Field("id") String reservationId,
                                                                                        @Field("page") int page,
                                                                                        @Field("nums") Integer nums);

    /**
     * 预约管理列表
     */
    @POST("zhiputong/zhiputong/reservation/lists")
    @FormUrlEncoded
    Observable<HttpResponse<List<CustomerReservation>>> zptReservationLists(@Nullable @Field("status") Integer status,
                                                                            @Field("page") int page,
                                                                            @Field("line_shop_id") String line_shop_id,
                                                                            @Field("saler_id") String saler_id,
                                                                            @Field("user_info") String user_info,
                                                                            @Field("distribute_id") String distribute_id);

    /**
     * 原手机号发送验证码
     */
    @POST("zhiputong/zhiputong/User/sendCheckSMS")
    Observable<HttpResponse<Object>> zptSendOldMobileSMS();

    /**
     * 修改昵称
     */
    @POST("zhiputong/zhiputong/User/editNickname")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> zptUpdateNickName(@Field("nickname") String nickName);

    /**
     * 用户资料
     */
    @POST("zhiputong/zhiputong/User/profile")
    Observable<HttpResponse<List<UserInfo>>> zptUserProfile();

    /**
     * 本周销售汇总
     */
    @POST("zhiputong/zhiputong/Totalsales/weekAll")
    Observable<HttpResponse<List<List<ReportDate>>>> zptWeekAll();


}
