/*
 * Base for fluent GridFS requests: chained setters store a content type, filename and input stream
 * for subclasses to use in execute, while the connection, database and bucket stay fixed from
 * construction.
 */
package in.mtap.iincube.mongoapi;

import com.mongodb.Mongo;
import com.mongodb.gridfs.GridFS;

import java.io.InputStream;

public abstract class GridFsRequestBuilder<T> {
  private final Mongo mongo;
  private final String dbname;
  private final String bucketname;
  
  /**
   * Protected for direct subclass access; each stays null until its setter runs.
   */
  protected String contentType;
  protected String filename;
  protected InputStream stream;
  
  GridFsRequestBuilder(Mongo mongo, String dbname, String bucketname) {
    this.mongo = mongo;
    this.dbname = dbname;
    this.bucketname = bucketname;
  }
  
  public GridFsRequestBuilder<T> contentType(String contentType) {
    this.contentType = contentType;
    return this;
  }
  
  public GridFsRequestBuilder<T> filename(String filename) {
    this.filename = filename;
    return this;
  }
  
  public GridFsRequestBuilder<T> filestream(InputStream stream) {
    this.stream = stream;
    return this;
  }
  
  /**
   * Creates a new GridFS handle on every call, bound to the stored database and bucket.
   */
  protected GridFS getGridFs()  {
    return new GridFS(mongo.getDB(dbname), bucketname);
  }
  
  /**
   * Executes the request
   *
   * @return object of type T
   */
  public abstract T execute() throws IllegalArgumentException ;

}
