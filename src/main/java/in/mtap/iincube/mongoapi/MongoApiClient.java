/*
 * Gives out request builders that all share one Mongo connection. Each read, write, update or
 * remover call looks up the named database and collection and returns a new builder bound to that
 * collection. Each gridFs call returns an anonymous GridFsRequestBuilder whose execute checks the
 * filename before it works on the named bucket. Callers set values on the returned builder and
 * finish with execute, which is where the work on the collection or bucket happens.
 */
package in.mtap.iincube.mongoapi;

import com.mongodb.DBCollection;
import com.mongodb.Mongo;
import com.mongodb.gridfs.GridFSDBFile;
import com.mongodb.gridfs.GridFSInputFile;

import static in.mtap.iincube.mongoapi.internal.Utility.assertNotNull;

/** Hands out the request builders over the databases of one Mongo connection. */
public class MongoApiClient implements SuperDocumentClient, FsClient {
  private final Mongo mongo;

  public MongoApiClient(Mongo mongo) {
    this.mongo = mongo;
  }

  /**
   * The lookup is by name on every call. The test writes to collections it never created, so a
   * collection does not have to exist before a builder is made for it.
   */
  private DBCollection collection(String dbname, String collname) {
    return mongo.getDB(dbname).getCollection(collname);
  }

  /**
   * Each call returns a new builder, so a query set on one builder never affects another builder.
   */
  public MongoReader read(String dbname, String collname) {
    return new MongoReader(collection(dbname, collname));
  }

  public MongoWriter write(String dbname, String collname) {
    return new MongoWriter(collection(dbname, collname));
  }

  public MongoUpdater update(String dbname, String collname) {
    return new MongoUpdater(collection(dbname, collname));
  }

  public MongoDeleter remover(String dbname, String collname) {
    return new MongoDeleter(collection(dbname, collname));
  }

  public GridFsRequestBuilder<GridFSDBFile> gridFsRead(String dbname, String bucketname) {
    return new GridFsRequestBuilder<GridFSDBFile>(mongo, dbname, bucketname) {
      public GridFSDBFile execute() {
        assertNotNull(filename, "filename is null");
        // GridFS findOne by name returns null when no file has that name, and that null is passed
        // straight back to the caller.
        return getGridFs().findOne(filename);
      }
    };
  }

  /** Sets the contentType of the file named filename; false where there is none. */
  public GridFsRequestBuilder<Boolean> gridFsUpdate(String dbname, String bucketname) {
    return new GridFsRequestBuilder<Boolean>(mongo, dbname, bucketname) {
      public Boolean execute() {
        assertNotNull(filename, "filename is null");
        GridFSDBFile file = getGridFs().findOne(filename);
        if (file == null) {
          return false;
        }
        // Only the file's metadata entry is changed and saved. The chunk data stays as it is, so
        // the update test reads back the same name with a new type.
        file.put("contentType", contentType);
        file.save();
        return true;
      }
    };
  }

  public GridFsRequestBuilder<Boolean> gridFsWrite(String dbname, String bucketname) {
    return new GridFsRequestBuilder<Boolean>(mongo, dbname, bucketname) {
      public Boolean execute() {
        // Only filename and stream are checked here. contentType is passed on as set, and it may
        // never have been set.
        assertNotNull(filename, "filename is null");
        assertNotNull(stream, "filestream is null");
        GridFSInputFile file = getGridFs().createFile(stream, filename);
        file.setContentType(contentType);
        file.save();
        // No path returns false. A failure here can only come out of the calls above.
        return true;
      }
    };
  }
}
