/*
 * A plain holder for one user's id, name, role value, database and file quotas with their current
 * sizes, and the sync and async execution time limits. It is filled through setters with no
 * checks. UserStatus reads its id when details are stored.
 */
package esac.archive.absi.modules.cl.vo.gwt.utils.client.model.user;

public class UserDetails {

    private String id;
    private String name;
    /**
     * The roles are held as a single int and are not interpreted anywhere in this class.
     */
    private int roles;
    /**
     * Each quota is paired with a current size. Nothing checks that the size stays within the
     * quota.
     */
    private long quotaDb;
    private long sizeDb;
    private long quotaFiles;
    private long sizeFiles;
    /**
     * Both execution time limits are 0 until they are set.
     */
    private long asyncMaxExecTime;
    private long syncMaxExecTime;
    
    public UserDetails() {
        super();
    }

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public int getRoles() {
        return this.roles;
    }

    public void setRoles(final int roles) {
        this.roles = roles;
    }

    public long getQuotaDb() {
        return this.quotaDb;
    }

    public void setQuotaDb(final long quotaDb) {
        this.quotaDb = quotaDb;
    }

    /**
     * The accessor names differ from the fields: getCurrentSizeDb reads sizeDb, and
     * getCurrentSizeFiles reads sizeFiles.
     */
    public long getCurrentSizeDb() {
        return this.sizeDb;
    }

    public void setCurrentSizeDb(final long sizeDb) {
        this.sizeDb = sizeDb;
    }

    public long getQuotaFiles() {
        return this.quotaFiles;
    }

    public void setQuotaFiles(final long quotaFiles) {
        this.quotaFiles = quotaFiles;
    }

    public long getCurrentSizeFiles() {
        return this.sizeFiles;
    }

    public void setCurrentSizeFiles(final long sizeFiles) {
        this.sizeFiles = sizeFiles;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public long getAsyncMaxExecTime() {
        return asyncMaxExecTime;
    }

    public void setAsyncMaxExecTime(long asyncMaxExecTime) {
        this.asyncMaxExecTime = asyncMaxExecTime;
    }

    public long getSyncMaxExecTime() {
        return syncMaxExecTime;
    }

    public void setSyncMaxExecTime(long syncMaxExecTime) {
        this.syncMaxExecTime = syncMaxExecTime;
    }
}
