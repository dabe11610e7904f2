// Stand-in for UpdateAppUtils 2.x's UiConfig (package model): the look of the update dialog. The
// stand-in draws one dialog for every uiType; updateBtnBgRes is the update button's background.
package model;

public class UiConfig {

    private String uiType = "SIMPLE";
    private Integer updateBtnBgRes;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Integer getUpdateBtnBgRes() {
        return updateBtnBgRes;
    }

    public void setUpdateBtnBgRes(Integer updateBtnBgRes) {
        this.updateBtnBgRes = updateBtnBgRes;
    }
}
