// Caller of the library: writes a document to the MongoDB at -Dmongo (default localhost:27017), reads it back.
import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import in.mtap.iincube.mongoapi.MongoApiClient;

public class Example {
  public static void main(String[] args) {
    MongoApiClient client = new MongoApiClient(new MongoClient(System.getProperty("mongo", "localhost:27017")));
    client.write("example", "people").document(new BasicDBObject("name", "Ada")).execute();
    System.out.println(client.read("example", "people").query(new BasicDBObject("name", "Ada")).execute().next());
  }
}
