/*
 * Holds the server endpoint addresses the app calls, each built by appending a fixed path to one
 * base URL. The base comes from the portal.url system property or falls back to a default host,
 * and every other field is derived from it. All values are computed once, when the class is first
 * loaded. Callers read the public static fields directly, and some add a query value or a method
 * name to the end.
 */
package app.media;

public class ApiUrls {

    /**
     * Every path below starts without a slash, so a portal.url value must end with "/" or the last
     * segment of the base would run into the path. Assigning a new value to baseUrl later does not
     * change any derived field, because those were concatenated once during class initialization.
     */
    public  static String baseUrl=System.getProperty("portal.url", "https://skills-portal.example/");
    /**
     * Inspection handlers and the image upload handlers, addressed as .ashx pages under the base.
     */
    public static String instituteByDistrictUrl =baseUrl+"Inspection/Handlers/Institute_By_District_Ins_Type.ashx";
    public static String inspectionPhotoUrl =baseUrl+"Inspection/Handlers/Inspection_Photograph.ashx";
    public static String inspectionOfficerByOfficeUrl =baseUrl+"Inspection/Handlers/Inspection_Officer_By_Office.ashx";
    public static String inspectionInsertUrl =baseUrl+"WebServices/MobileApp.asmx/Inspection_Insert";
    public static String insertImageUrl =baseUrl+"Inspection/Handlers/Insert_Image.ashx";
    public static String insertInstituteImageUrl =baseUrl+"Institutes/Handlers/Insert_Institute_Image.ashx";

    /**
     * Methods of the MobileService web service. The method name is the last path segment after the
     * .asmx page.
     */
    public static String registerAttendanceUrl=baseUrl+"WebServices/MobileService.asmx/RegisterAttendance";
    public static String genericMobileFunctionsUrl=baseUrl+"WebServices/MobileService.asmx/Generic_Mobile_Functions";
    /**
     * Ends with "/" so that a method name can be appended, as loginServiceForAppUrl does on the
     * next field.
     */
    public static final String loginServiceUrl=baseUrl+"WebServices/LoginService.asmx/";

    public static final String loginServiceForAppUrl=loginServiceUrl+"LoginServiceForApp";

    /**
     * Public-content handlers for circulars, events, forms, news, notices, orders and tenders. The
     * paths are used exactly as written, including their letter case.
     */
    public static String circularDetailsUrl =baseUrl+"Public/Handlers/Mobile_GetCircularDetails.ashx";
    public static String eventsDetailsUrl =baseUrl+"Public/Handlers/Mobile_GetEventsDetails.ashx";
    public static String formsDetailsUrl =baseUrl+"Public/Handlers/Mobile_GetFormsDetails.ashx";
    public static String newsDetailsUrl =baseUrl+"public/Handlers/Mobile_GetNewsDetails.ashx";
    public static String noticeDetailsUrl =baseUrl+"Public/Handlers/Mobile_GetNoticeDetails.ashx";
    public static String ordersDetailsUrl =baseUrl+"Public/Handlers/Mobile_GetOrdersDetails.ashx";
    public static String tendersDetailsUrl =baseUrl+"Public/Handlers/Mobile_GetTendersDetails.ashx";

    /**
     * Further MobileService methods plus the map handler. Diary and campaign entries each have
     * plain, selfie and update variants.
     */
    public static String inspectedInstitutesForMapUrl =baseUrl+"handlers/Inspected_Institutes_Details_For_GMap.ashx";
    public static String getDateUrl=baseUrl+"WebServices/MobileService.asmx/GetDate";
    public static String diaryDetailsUrl=baseUrl+"WebServices/MobileService.asmx/Diary_Details";
    public static String campaignDetailsUrl=baseUrl+"WebServices/MobileService.asmx/Campaign_Details";
    public static String registerDiaryUrl=baseUrl+"WebServices/MobileService.asmx/RegisterDiary";
    public static String registerDiaryWithSelfieUrl=baseUrl+"WebServices/MobileService.asmx/RegisterDiary_WithSelfie";
    public static String registerCampaignWithSelfieUrl=baseUrl+"WebServices/MobileService.asmx/RegisterCampaign_WithSelfie";
    public static String getTradesUrl=baseUrl+"WebServices/MobileService.asmx/GetTrades";
    public static String staffDetailsByOfficeIdUrl=baseUrl+"WebServices/MobileService.asmx/GETStaffDetailsByOfficeID";
    public static String studentDetailsByItiIdUrl=baseUrl+"WebServices/MobileService.asmx/GetStudentDetailsByITIID";
    public static String updateDiaryDetailsUrl=baseUrl+"WebServices/MobileService.asmx/Update_Diary_Details";
    public static String updateCampaignDetailsUrl=baseUrl+"WebServices/MobileService.asmx/Update_Campaign_Details";

    public static String birthdaysUrl =baseUrl+"Handlers/GetBirthdays.ashx";
    public static String getSubjectUrl =baseUrl+"WebServices/MobileService.asmx/GetSubject";
    public static String getStatusUrl =baseUrl+"WebServices/MobileService.asmx/GetStatus";
    public static String getActivityTypeUrl =baseUrl+"WebServices/MobileService.asmx/GetActivityType";
    /**
     * Both Aadhaar fields end in the same method name but sit on different .asmx services.
     */
    public static String aadhaarAuthenticationUrl =baseUrl+"WebServices/AadharAuthentication.asmx/AadhaarAuthentications";
    public static String aadharKycUrl =baseUrl+"WebServices/AadharKYC.asmx/AadhaarAuthentications";

    public static String insertDownloadDetailsUrl =baseUrl+"webservices/mobileapp.asmx/InsertDownloadDetails";

    /**
     * Methods of the LSE web service. The names match several ServiceEndpoint constants, such as
     * Get_Msr_Module.
     */
    public static String getMsrModuleUrl =baseUrl+"WebServices/LSE.asmx/Get_Msr_Module";
    public static String getMsrParametersUrl =baseUrl+"WebServices/LSE.asmx/Get_Msr_Parameters";
    public static String getTradeByInstituteIdUrl =baseUrl+"WebServices/LSE.asmx/Get_Trade_By_Institute_ID";
    public static String getTrainingOfficerByOfficeIdUrl =baseUrl+"WebServices/LSE.asmx/Get_Training_Officer_By_Office_ID";
    public static String getUnitByTradeIdUrl =baseUrl+"WebServices/LSE.asmx/Get_Unit_By_Trade_ID";
    public static String registerLseDetailsUrl=baseUrl+"WebServices/LSE.asmx/Register_LSE_Details";

    /**
     * NAPS service methods and the districts service.
     */
    public static String getObservationsUrl =baseUrl+"WebServices/NAPS.asmx/Get_Observations";
    public static String registerNapsDetailsUrl=baseUrl+"WebServices/NAPS.asmx/Register_NAPS_Details";
    public static String getDistrictsUrl =baseUrl+"WebServices/Districts.asmx/Get_Districts";
    public static String getPhotoTypeUrl =baseUrl+"WebServices/NAPS.asmx/Get_Photo_Type";

    public static String getDscmUrl=baseUrl+"WebServices/DSCM.asmx/GetDSCM";
    public static String registerDscmDetailsUrl=baseUrl+"WebServices/DSCM.asmx/Register_DSCM_Details";
    /**
     * Reads portal.url again but uses its own default host. When the property is set, this
     * resolves to the same base as baseUrl; when it is not, it points to a different server than
     * every other field.
     */
    public static String registerDscmDetailsLocalUrl=System.getProperty("portal.url", "http://203.0.113.10:8022/")+"WebServices/DSCM.asmx/Register_DSCM_Details";

    /**
     * Inventory geotag service: registers a geotagged photo, inserts an image with a remark, and
     * looks up item details by id.
     */
    public static String registerGeoTagPhotoUrl = baseUrl+"WebServices/Inventory_Item_Geotag_Img.asmx/RegisterGeoTagePhoto";
    public static String insertGeoTagImageAndRemarkUrl = baseUrl+"WebServices/Inventory_Item_Geotag_Img.asmx/InsertGeoTageImageAndRemark";
    public static String itemDetailsByIdUrl = baseUrl+"WebServices/Inventory_Item_Geotag_Img.asmx/ItemDetailsbyId";


    // fake emp

    public static final String registerFakeEmpUrl = baseUrl+"WebServices/FakeEmpIdRegister.asmx/RegisterFakeEmp";

    //tsp
    public static final String tspServiceBaseUrl=baseUrl+"WebServices/webServiceForTSP.asmx/";
    /**
     * Each TSP method name is appended to tspServiceBaseUrl, which already ends with "/".
     */
    public static final String batchDetailsByTspIdUrl=tspServiceBaseUrl+"getBatchDetailsByTSPId";
    public static final String inspectionBatchDetailsByTspIdUrl=tspServiceBaseUrl+"inspectionBatchDetailsByTSPId";
    public static final String assessmentPhotosByTspIdBatchIdUrl=tspServiceBaseUrl+"assesmentPhotosByTSPIDBatchID";
    public static final String lockBatchDetailEditingUrl=tspServiceBaseUrl+"lockBatchDetailEditing";
    public static final String batchDetailsByBatchIdUrl=tspServiceBaseUrl+"batchDetailsByBatchId";
    public static final String candidateOfBatchByBatchIdUrl=tspServiceBaseUrl+"getCandidateOfBatchByBatchId";
    public static final String allTspUrl=tspServiceBaseUrl+"getAllTSP";
    public static final String insertImageForBatchTrainingUrl=tspServiceBaseUrl+"insertImageForBatchTraning";

    /**
     * Ends with "?id=", so the caller appends the id value directly, with no separator of its own.
     */
    public static final String trainingImageByBidTspIdUrl=baseUrl+"Handlers/getTraningImageByBIDTSPID.ashx?id=";



}
