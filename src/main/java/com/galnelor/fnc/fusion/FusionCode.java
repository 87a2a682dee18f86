/*
 * Gathers constants shared across the app: server addresses, on-device storage paths, image-state
 * codes, file suffixes, an AMQP exchange name, payment-result and key strings, timing values, and
 * request and result codes for screen navigation. Static fields initialize top to bottom when the
 * class first loads, so the storage paths chain in order: SD_PATH feeds SAVE_PATH, SAVE_PATH feeds
 * DATABASE_PATH and CACHE_PATH, and CACHE_PATH feeds IMAGE_CACHE_PATH. The external storage root
 * is read only once, at that moment. Request and result codes fall into two groups that do not
 * overlap: small decimals and hex values from 0x0100.
 */
package com.galnelor.fnc.fusion;

import android.os.Environment;

import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.manager.ApkManager;

import java.io.File;

/**
 * App-wide constants. The two server URLs are read from manifest meta-data when this class first
 * loads, so MyApplication.getApplication() is called at that moment.
 */
public class FusionCode {
    //接口地址
    public static final String SERVER_INTERFACE_URL = ApkManager.getInstance().getMetaDataValue(MyApplication.getApplication(), "APP_INTERFACE_URL");
    //AMQP地址
    public static final String SERVER_AMQP_URL = ApkManager.getInstance().getMetaDataValue(MyApplication.getApplication(), "APP_AMQP_URL");
    //微信appid
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    //声网端ID
    public static final String AGORA_APPID = "YOUR_AGORA_APP_ID";
    //-------------------------------------------------------
    public enum FileType {
        FILE_TYPE_AUDIO,
        FILE_TYPE_VIDEO,
        FILE_TYPE_IMAGE,
        FILE_TYPE_TMP,
        FILE_TYPE_THUMBNAIL,
        FILE_TYPE_HEAD
    }

    // 根目录
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator; // SD 根路径
    /**
     * SAVE_PATH, DATABASE_PATH and CACHE_PATH end with a separator so the next segment can be
     * appended directly: a root of /sdcard gives /sdcard/, then /sdcard/fnc/, then
     * /sdcard/fnc/cache/.
     */
    public static final String SAVE_PATH = SD_PATH + "fnc/"; // 保存根目录

    /**
     * Sits beside the cache directory under SAVE_PATH, for example /sdcard/fnc/database/.
     */
    public static final String DATABASE_PATH = SAVE_PATH + "database/"; // 数据库目录
    /**
     * Unlike SAVE_PATH, this has no storage root, so paths built from it are relative.
     */
    public static final String FILE_DIR = "fnc/";
    /**
     * 上传/下载 文件路径
     */
    public static final String CACHE_PATH = SAVE_PATH + "cache/";

    /**
     * Unlike the directories above, this ends without a separator (/sdcard/fnc/cache/image), so a
     * file name appended to it needs one first.
     */
    public static final String IMAGE_CACHE_PATH = CACHE_PATH + "image";
    /**
     * 默认主图片展示
     */
    public static final int DEFAULT_IMG = 0;
    /**
     * 缓存的图片
     */
    public static final int CACHE_IMG = 2;
    /**
     * 原图
     */
    public static final int NATIVE_IMG = 3;
    /**
     * 带清色的图
     */
    public static final int NET_CRORECT_IMG = 1;
    /**
     * 带背景色的图
     */
    public static final int NET_ERROR_IMG = -1;
    /**
     * This path is relative because FILE_DIR has no root, and since FILE_DIR already ends in "/",
     * on Android it evaluates to "fnc//tmp".
     */
    public static final String APP_TMP_CATALOG = FusionCode.FILE_DIR + File.separator + "tmp";
    /**
     * The suffixes carry no leading dot, so a file name needs "." between base name and suffix, as
     * in "name" + "." + SUFFIX_IMAGE_FILE giving "name.png".
     */
    public static final String SUFFIX_TMP_FILE = "tmp";
    public static final String SUFFIX_IMAGE_FILE = "png";
    public static final String SUFFIX_VIDEO_FILE = "mp4";
    public static final String SUFFIX_AUDIO_FILE = "arm";
    public static final String SUFFIX_IMAGE_THUMBNAIL = "thumbnail";
    /**
     * amq.topic is the topic exchange that AMQP brokers such as RabbitMQ declare by default, so it
     * exists without being declared first.
     */
    public static final String MESSAGE_EXCHANGE_NAME = "amq.topic";


    /**
     * Each payment result string equals its own constant name, so a received value can be matched
     * by comparing it with these constants.
     */
    public static final String PAY_FAIL = "PAY_FAIL";
    public static final String PAY_CANCEL = "PAY_CANCEL";
    public static final String PAY_SUCESS = "PAY_SUCESS";

    /**
     * Every key string in this block is distinct and is the lower-case form of its constant name.
     */
    public static final String IS_UPDATE_DISTRICT = "is_update_district";
    public static final String IS_UPDATE_DICT = "is_update_dict";

    public static final String DISTRICT_VERSION = "district_version";
    public static final String DICT_VERSION = "dict_version";
    public static final String DISTRICT = "district";
    public static final String PATIENT_AVATAR = "patient_avatar";
    public static final String PATIENT_FLOW = "patient_flow";
    public static final String PATIENT_NAME = "patient_name";
    public static final String SEX_NAME = "sex_name";
    public static final String BIRTHDAY = "birthday";
    public static final String SCH_FLOW = "sch_flow";
    //登录状态
    public static final String LOGIN_STATUS = "login_status";
    //token
    public final static String TOKEN = "token";
    //uid
    public final static String UID = "uid";
    //挂号流水/问题流水
    public final static String REGISTER_FLOW = "register_flow";
    //第一次登录
    public static final String IS_FIRST_IN = "is_first_in";
    //登录手机号
    public static final String PHONE_NO = "phone_no";


    public static final int pageSize = 10;
    /**
     * 8 * 60 evaluates to 480, the same as REFRESH_TIME, while LOADMORE_TIME is 8 * 50 = 400; the
     * shown code sets no unit.
     */
    public static final int LOADING_TIME = 8 * 60;
    public static final int REFRESH_TIME = 8 * 60;
    public static final int LOADMORE_TIME = 8 * 50;

    /**
     * The decimal codes run from 0 to 22. Values 10 to 15 are unused, and 19 is taken by
     * RESULT_CODE_QUESTION_CONSULT_PAY. All of them stay below the hex group, which starts at
     * 0x0100 = 256.
     */
    public static final int REQ_CODE_FROM_HOME = 0;
    public static final int REQ_CODE_FROM_MY = 1;
    //后面页面
    public static final int REQ_CODE_FROM_LOGIN = 2;
    public static final int REQ_CODE_FROM_REGISTER = 3;
    public static final int REQ_CODE_FROM_PERSON_INFO_DATA = 4;
    //后面界面
    public static final int REQ_CODE_FROM_SEARCH_RESULT = 5;
    public static final int REQ_CODE_FROM_ILLNESS_DESCRIPTION = 6;

    public static final int REQ_CODE_FROM_RECEIVER_ADDRESS = 7;
    public static final int REQ_CODE_FROM_RECEIVER_ADDRESS_LIST = 8;
    public static final int REQ_CODE_FROM_CHAT_MESSAGE = 9;

    public static final int REQ_CODE_FROM_INQUIRY_RECORD = 16;
    public static final int REQ_CODE_FROM_QUESTION_CONSULT = 17;
    public static final int REQ_CODE_FROM_QUESTION_CONSULT_PAY = 18;
    public static final int REQ_CODE_FROM_CONFIRM_INTERROGATION = 20;
    public static final int REQ_CODE_FROM_LINK_PATIENT = 21;
    public static final int REQ_CODE_FROM_LINK_PATIENT_LIST = 22;

    /**
     * Hex codes are easy to misread as decimal: 0x0102 is 258, 0x0120 is 288 and 0x0130 is 304, so
     * 0x0129 (297) and 0x0130 are seven apart. Request and result codes share this range, and
     * 0x0100 to 0x0107 and 0x0111 to 0x0131 are each used once, so a new code must be checked
     * against both lists.
     */
    public static final int REQ_CODE_FROM_ORDER_PAY = 0X0102;
    public static final int REQ_CODE_FROM_ORDER_LIST_PAY = 0x0104;
    public static final int REQ_CODE_FROM_ORDER_DETAIL_PAY = 0x0105;
    public static final int REQ_CODE_FROM_INQUIRY_RECORD_LIST_PAY = 0x0106;

    public static final int RESULT_CODE_EXIT_LOGIN = 0x0100;
    public static final int RESULT_CODE_REGISTER = 0x0101;
    public static final int REQ_CODE_GET_PHOTO_FROM_ALBUM = 0x0111; // 从相册获取相片
    public static final int REQ_CODE_GET_PHOTO_FROM_CAMERA = 0x0112; // 拍照获取相片
    public static final int REQ_CODE_CROP_PHOTO = 0x0113; // 裁剪相片
    public static final int REQ_SELECT_DOCTOR = 0x0115;
    public static final int RSQ_SELECT_HOSPITAL = 0x0114;
    public static final int RESULT_SELECT_HOSPITAL = 0x0116;
    public static final int RESULT_SELECT_DOCTOR = 0x0118;
    public static final int RESULT_ADD_HOSPITAL = 0x0117;
    public static final int RESULT_ADD_DOCTOR = 0x0119;
    public static final int RESULT_CODE_ORDER_PAY = 0X0103;
    public static final int REQ_CODE_PERSON_INFO = 0x0121;
    public static final int REQ_CODE_UPLOAD_MR = 0x0120; // 上传病历

    /**
     * Decimal 19, so it sits in the small-number group right after
     * REQ_CODE_FROM_QUESTION_CONSULT_PAY (18), not in the hex block.
     */
    public static final int RESULT_CODE_QUESTION_CONSULT_PAY = 19;
    public static final int REQ_CODE_FROM_ORDER_PAY_OK = 0X0123;
    public static final int RESULT_CODE_PERSON_INFO = 0x0122;
    public static final int REQ_CODE_CHANGE_UPLOAD_MR = 0x0124;
    public static final int RESULT_CODE_FOLLOW_DOCTOR = 0x0125;
    public static final int REQ_CODE_REVIEW_INFO = 0x0128; //到复诊界面
    public static final int REQ_CODE_REVIEW_SEARCH_DRUG = 0x0129; //到复诊搜索界面
    public static final int RESULT_CODE_DRUG_STORE = 0x0127;
    public static final int RESULT_CODE_RECEIVER_ADDRESS = 0x0126;
    /**
     * 0x0107 (263) is the last value of the low hex run, right after the request codes 0x0104 to
     * 0x0106.
     */
    public static final int RESULT_PASSWD_LOGIN = 0X0107;
    public static final int RESULT_CODE_LINK_PATIENT = 0X0130;
    public static final int RESULT_CODE_UPLOAD_MR = 0X0131;

}
