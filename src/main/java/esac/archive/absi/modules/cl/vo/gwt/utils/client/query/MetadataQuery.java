package esac.archive.absi.modules.cl.vo.gwt.utils.client.query;

/**
 * A metadata query of a keyword search. SearchInfo keeps the list of those its search came from.
 */
public class MetadataQuery {
}
