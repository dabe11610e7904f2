// Stand-in for the map SDK (navigation part): InitConfig, with the members the navigation code calls.
package com.autonavi.ae.route;

public class InitConfig {
    public InitConfig() {}
    public int alcLoglevelMask;
    public int alcRecordStorage;
    public String appKey;
    public int appLangType;
    public String brand;
    public String cachePath;
    public String configFileContent;
    public String configFilePath;
    public String currentLatLng;
    public String dataFilePath;
    public String deviceID;
    public boolean is_industry;
    public boolean is_overseas;
    public String localRestHost;
    public String localTsapiHost;
    public String localizationPath;
    public String model;
    public String motorPassword;
    public String motorUserCode;
    public String naviPath;
    public boolean optRecordEnable;
    public String p3dCrossPath;
    public String password;
    public String resPath;
    public String rootAssetsPath;
    public String rootPath;
    public String sdkVersion;
    public String systemVersion;
    public String tts_voice_path;
    public boolean use_special_voice_package;
    public String userBatch;
    public String userCode;
}
