/*
 * Holds the protocol, server and port parts of an address, fixed in the constructor and only read
 * afterwards; the port stays a string and is never parsed.
 */
package dsk.common.objects;

/**
 * Части адреса вида протокол://сервер:порт
 */
public class URLParameters {

  private String protocol;
  private String server;
  private String port;

  public URLParameters(String protocol, String server, String port) {
    this.protocol = protocol;
    this.server = server;
    this.port = port;
  }

  public String getProtocol() {
    return protocol;
  }

  public String getServer() {
    return server;
  }

  public String getPort() {
    return port;
  }
}
