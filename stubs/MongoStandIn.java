// Stand-in for a MongoDB server: mongo-java-server's memory backend on 127.0.0.1, port -Dport (default 27017).
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {
  public static void main(String[] args) throws InterruptedException {
    MongoServer server = new MongoServer(new MemoryBackend());
    server.bind("127.0.0.1", Integer.getInteger("port", 27017));
    System.out.println("Listening on " + server.getLocalAddress());
    Thread.currentThread().join();
  }
}
