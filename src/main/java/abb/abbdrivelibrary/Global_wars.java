package abb.abbdrivelibrary;

/**
 * Values handed between the screens: a drive button of MainActivity fills them, drive and
 * YoutubeActivity read them, and go_web shows Global_url.
 */
public class Global_wars {
    private static final Global_wars instance = new Global_wars();

    public String Global_driveshortname;
    public String Global_DriveHeader;
    public String Global_UT;
    public String Global_HighlightsText;
    public String Global_url = "";
    public String Global_Last_Command = "";
    public boolean Global_BCEnable;
    public boolean Global_SearchEnable;
    public boolean Global_isMultidrive;
    public boolean Global_MaintEnable;
    public boolean Global_HighlightsEnable;
    public boolean Global_ismv;
    public boolean Global_SG;
    public boolean Global_www_enable;
    public boolean Global_LocalFM_Enable;
    public boolean Global_YoutubeEnable;
    public boolean Global_Tuneenable;
    public boolean Global_Download_Pending;

    public static Global_wars getInstance() {
        return instance;
    }
}
