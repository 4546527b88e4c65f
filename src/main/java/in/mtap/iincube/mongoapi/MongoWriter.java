/*
 * Inserts the given documents into one collection in a single insert call made by execute.
 */
package in.mtap.iincube.mongoapi;

import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.WriteResult;
import in.mtap.iincube.mongoapi.internal.Utility;

public class MongoWriter {
  private final DBCollection collection;
  private DBObject[] documents;

  MongoWriter(DBCollection collection) {
    this.collection = collection;
  }

  /**
   * Each call replaces the earlier array instead of adding to it. With no arguments, the array is
   * empty rather than null, so the check in execute passes it.
   */
  public MongoWriter document(DBObject... documents) {
    this.documents = documents;
    return this;
  }

  public WriteResult execute() {
    Utility.assertNotNull(documents, "document is null");
    return collection.insert(documents);
  }
}
