/*
 * Removes from one collection the documents that match a query. The query must be set before
 * execute; an empty query matches every document.
 */
package in.mtap.iincube.mongoapi;

import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.WriteResult;
import in.mtap.iincube.mongoapi.internal.Utility;

public class MongoDeleter {
  private final DBCollection collection;
  private DBObject query;

  MongoDeleter(DBCollection collection) {
    this.collection = collection;
  }

  public MongoDeleter query(DBObject query) {
    this.query = query;
    return this;
  }

  /**
   * execute only reads the fields, so calling it again sends the same remove again.
   */
  public WriteResult execute() {
    Utility.assertNotNull(query, "query is null");
    return collection.remove(query);
  }
}
