/*
 * Login state for the whole process, kept in static fields and shared by every caller without an
 * instance. The logged flag, the id and the details are set independently, except that setting the
 * details also replaces the id.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.model.user;

public class UserStatus {

    private static boolean isUserLogged;
    private static String userLoggedId;
    private static UserDetails userDetails;

    public static boolean isUserLogged() {
        return isUserLogged;
    }

    /**
     * Resets all three fields together, including the logged flag.
     */
    public static void clear(){
        isUserLogged = false;
        userDetails = null;
        userLoggedId = null;
    }
    
    public static void setUserLogged(final boolean isUserLogged) {
        UserStatus.isUserLogged = isUserLogged;
    }
    
    public static String getUserId() {
        return userLoggedId;
    }
        
    public static void setUserId(final String userid){
        userLoggedId = userid;
    }    

    public static UserDetails getUserDetails(){
        return userDetails;
    }
    
    /**
     * Overwrites the stored id with the details' id, or with null when the details are null. The
     * logged flag is left unchanged, and a later setUserId can make the id and the details
     * disagree.
     */
    public static void setUserDetails(final UserDetails details){
        userDetails = details;
        if (userDetails != null ){
            userLoggedId = userDetails.getId();
        }
        else{
            userLoggedId = null;
        }
    }
    
    
}
