/*
 * Checks the static user state kept by UserStatus. The state is shared by everything running in
 * the module, so each test ends with clear and later tests start logged out.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.model.user;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.UtilsTestCase;

public class UserStatusTest extends UtilsTestCase {

    public void testLoggedUserState() {
        final UserDetails details = new UserDetails();
        details.setId("jdoe");
        UserStatus.setUserDetails(details);
        UserStatus.setUserLogged(true);
        assertEquals("jdoe", UserStatus.getUserId());
        assertSame(details, UserStatus.getUserDetails());
        assertTrue(UserStatus.isUserLogged());

        UserStatus.clear();
        assertFalse(UserStatus.isUserLogged());
        assertNull(UserStatus.getUserId());
        assertNull(UserStatus.getUserDetails());
    }

    /**
     * Setting null details also clears the id set just before, while the logged flag stays true.
     */
    public void testNullDetailsClearTheIdButNotTheLoggedFlag() {
        UserStatus.setUserLogged(true);
        UserStatus.setUserId("jdoe");
        UserStatus.setUserDetails(null);
        assertNull(UserStatus.getUserId());
        assertTrue(UserStatus.isUserLogged());
        UserStatus.clear();
    }
}
