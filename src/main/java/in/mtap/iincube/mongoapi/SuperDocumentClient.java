package in.mtap.iincube.mongoapi;

/**
 * Client for performing CRUD operation of the {@link DBCollection} i.e Table,
 * with an additional remover.
 */
public interface SuperDocumentClient extends DocumentClient {

  /**
   * Removes from the specified database and collection name.
   * 
   * @param dbname
   * @param collname
   * @return a MongoDeleter request builder
   */
  MongoDeleter remover(String dbname, String collname);

}
