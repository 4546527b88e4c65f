package in.mtap.iincube.mongoapi;

/**
 * Client For performing CRUD operation of the {@link DBCollection} i.e Table
 */
public interface DocumentClient {

	/**
	 * Reads documents from the specified database and collection name. It can
	 * parse the DBCursor object to any type of object
	 * 
	 * @param dbname
	 *          The name of the database
	 * @param collname
	 *          The name of the collection
	 * @return MongoReader request builder to define the query and return the
	 *         DBCursor object or any other type of object
	 * 
	 * @see MongoReader#encoder(in.mtap.iincube.mongoapi.DBObjectEncoder)
	 * @see MongoReader
	 * @see DBCursor
	 */
	MongoReader read(String dbname, String collname);

	/**
	 * Writes document into a specified database and collection name.
	 * 
	 * @param dbname
	 *          The name of the database
	 * @param collname
	 *          The name of the collection
	 * @return a MongoWriter request builder to define the document to be written
	 *         onto the database
	 */
	MongoWriter write(String dbname, String collname);

	/**
	 * Updates document into a specified database and collection name.
	 * 
	 * @param dbname
	 *          The name of the database
	 * @param collname
	 *          The name of the collection
	 * @return a MongoUpdater request builder to define the document to be written
	 *         onto the database
	 */
	MongoUpdater update(String dbname, String collname);

}
