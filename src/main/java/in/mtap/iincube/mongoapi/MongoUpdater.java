/*
 * Sends one update to one collection. It needs both a query to select the document and an update
 * document to apply to it.
 */
package in.mtap.iincube.mongoapi;

import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.WriteResult;
import in.mtap.iincube.mongoapi.internal.Utility;

public class MongoUpdater {
  private final DBCollection collection;
  private DBObject query;
  private DBObject update;

  MongoUpdater(DBCollection collection) {
    this.collection = collection;
  }

  public MongoUpdater query(DBObject query) {
    this.query = query;
    return this;
  }

  /**
   * As in the test, this can hold $ operators such as $set, which change only the named fields.
   * Without operators, the whole document it matches is replaced.
   */
  public MongoUpdater update(DBObject update) {
    this.update = update;
    return this;
  }

  /** Applies the update to the first document that matches the query */
  public WriteResult execute() {
    Utility.assertNotNull(query, "query is null");
    Utility.assertNotNull(update, "update is null");
    return collection.update(query, update);
  }
}
