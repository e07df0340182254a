package esac.archive.absi.modules.cl.vo.gwt.utils.client.parser.json;

import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.data.DataTable;
import esac.archive.absi.modules.cl.vo.gwt.utils.client.model.user.UserDetails;

/**
 * Manage the JSON document parsing.
 * 
 */
public interface JsonParserHandler {
    
    /**
     * Run each time the factory hands out the handler, so repeated calls must be harmless.
     */
    public void initialize();
    
    /**
     * Gets a 'DataTable' object which contains the parsing representation 
     * of the json input parameter.
     * 
     */
    public DataTable parseVoResults(String json);

    public UserDetails getUserDetails(String json);
}
