/*
 * Stand-in for the SendFaxManager SOAP service, which can't be had here. It answers the four
 * operations (send, query, kill and resend a fax) as this project's SOAP stub sends them, at
 * http(s)://localhost:<port>/webtools/sendfax/SendFaxManagerService, and holds the faxes in memory.
 * It hands nothing to a fax line: a fax counts as delivered once it is sent.
 *
 * Start: java -cp target/classes standin.FaxService <port> [-k <keystore> <password>] <email>:<password> ...
 * With -k it serves HTTPS with the key in that keystore; it listens on this machine only.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FaxService implements HttpHandler {
    static final String NS = "http://services.webtools.calderio.com/SendFaxManagement/Types";
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    // The elements of QueryFaxResponse, in its order.
    static final String[] QUERY_FIELDS = {"EmailAddress", "Destination", "AccountCode", "UserCode", "Status",
            "FailureReason", "PagesSent", "AttemptNumber", "CSI", "LastDeliveryDate", "TransactionId"};

    /** A fax as held: its fields by element name, and its documents decoded. */
    public static class Fax {
        public final Map<String, String> fields = new HashMap<>();
        public final List<byte[]> documents = new ArrayList<>();
    }

    /** A request that the service refuses, answered as a SOAP fault. */
    static class Refusal extends Exception {
        Refusal(String fault, String cause) {
            super(fault + ": " + cause);
        }
    }

    private final Map<String, String> accounts;
    /** The faxes held, by account email address and user code. */
    public final Map<String, Fax> faxes = new HashMap<>();
    private long transactions = 0;
    private HttpServer server;

    public FaxService(Map<String, String> accounts) {
        this.accounts = accounts;
    }

    public static void main(String[] args) throws Exception {
        String keyStore = null;
        String keyStorePassword = null;
        int first = 1;
        if (args.length > 3 && args[1].equals("-k")) {
            keyStore = args[2];
            keyStorePassword = args[3];
            first = 4;
        }
        Map<String, String> accounts = new HashMap<>();
        for (int i = first; i < args.length; i++) {
            int colon = args[i].indexOf(':');
            accounts.put(args[i].substring(0, colon), args[i].substring(colon + 1));
        }
        FaxService service = new FaxService(accounts);
        service.start(Integer.parseInt(args[0]), keyStore, keyStorePassword);
        System.out.println("Fax service stand-in listening on port " + service.getPort()
                + (keyStore == null ? " (HTTP)" : " (HTTPS)") + " for " + accounts.keySet());
    }

    /** Listens on the loopback address; port 0 takes a free one, and HTTPS when a keystore is given. */
    public void start(int port, String keyStore, String keyStorePassword) throws Exception {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (keyStore == null) {
            server = HttpServer.create(address, 0);
        } else {
            char[] password = keyStorePassword.toCharArray();
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(new File(keyStore), password), password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(context));
            server = https;
        }
        server.createContext("/webtools/sendfax/SendFaxManagerService", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String body;
        int code = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            Element request = firstElement(firstElement(envelope, "Body"), null);
            Map<String, String> in = new HashMap<>();
            for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    in.put(n.getLocalName(), n.getTextContent().trim());
                }
            }
            String email = in.get("EmailAddress");
            if (email == null || !accounts.containsKey(email) || !accounts.get(email).equals(in.get("Password"))) {
                throw new Refusal("UserNotRegisteredFault", "unknown account or wrong password for " + email);
            }
            body = answer(request.getLocalName(), request, in);
        } catch (Refusal r) {
            code = 500;
            body = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + escape(r.getMessage())
                    + "</faultstring></soapenv:Fault>";
        } catch (Exception e) {
            code = 500;
            body = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>GeneralFault: " + escape(e.toString())
                    + "</faultstring></soapenv:Fault>";
        }
        System.err.println((code == 200 ? "Answered: " : "Refused: ") + body);
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS
                + "\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String answer(String operation, Element request, Map<String, String> in) throws Refusal {
        String key = in.get("EmailAddress") + "\n" + in.get("UserCode");
        Map<String, String> out = new LinkedHashMap<>();
        if (operation.equals("SendFaxRequest")) {
            Fax fax = send(request, in);
            faxes.put(key, fax);
            out.put("TransactionId", fax.fields.get("TransactionId"));
            return response("SendFaxResponse", out);
        }
        Fax fax = faxes.get(key);
        if (fax == null) {
            // queryFax declares no FaxNotFoundFault, so an unknown fax is an invalid argument there.
            throw new Refusal(operation.equals("QueryFaxRequest") ? "InvalidArgumentFault" : "FaxNotFoundFault",
                    "no fax with user code " + in.get("UserCode"));
        }
        if (operation.equals("QueryFaxRequest")) {
            for (String field : QUERY_FIELDS) {
                out.put(field, fax.fields.get(field));
            }
            return response("QueryFaxResponse", out);
        } else if (operation.equals("KillFaxRequest")) {
            fax.fields.put("Status", "Killed");
        } else if (operation.equals("ResendFaxRequest")) {
            deliver(fax, in.get("Destination"), Integer.parseInt(fax.fields.get("AttemptNumber")) + 1);
        } else {
            throw new Refusal("InvalidArgumentFault", "unknown operation " + operation);
        }
        out.put("Status", fax.fields.get("Status"));
        return response(operation.replace("Request", "Response"), out);
    }

    private Fax send(Element request, Map<String, String> in) throws Refusal {
        for (String required : new String[] {"Destination", "UserCode"}) {
            if (in.get(required) == null || in.get(required).isEmpty()) {
                throw new Refusal("InvalidArgumentFault", required + " is required");
            }
        }
        Fax fax = new Fax();
        Element files = firstElement(request, "FaxDataFiles");
        for (Node n = files == null ? null : files.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element content = firstElement((Element) n, "Content");
                byte[] document;
                try {
                    document = Base64.getDecoder().decode(content == null ? "" : content.getTextContent().replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    throw new Refusal("InvalidArgumentFault", "document " + (fax.documents.size() + 1) + " is not base64");
                }
                if (document.length == 0) {
                    throw new Refusal("InvalidArgumentFault", "document " + (fax.documents.size() + 1) + " is empty");
                }
                fax.documents.add(document);
            }
        }
        if (fax.documents.isEmpty()) {
            throw new Refusal("InvalidArgumentFault", "at least one document is required");
        }
        fax.fields.putAll(in);
        fax.fields.remove("Password");
        fax.fields.remove("FaxDataFiles");
        fax.fields.put("TransactionId", "TX-" + (++transactions));
        fax.fields.put("PagesSent", String.valueOf(fax.documents.size()));
        System.err.println("Holding " + fax.documents.size() + " decoded document(s) for " + in.get("EmailAddress")
                + ", user code " + in.get("UserCode"));
        deliver(fax, in.get("Destination"), 1);
        return fax;
    }

    /** Sends the fax to the destination: it counts as delivered at once, with the number dialled as CSI. */
    private static void deliver(Fax fax, String destination, int attempt) {
        fax.fields.put("Destination", destination);
        fax.fields.put("CSI", destination);
        fax.fields.put("AttemptNumber", String.valueOf(attempt));
        fax.fields.put("LastDeliveryDate", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        fax.fields.put("Status", "Delivered");
    }

    private static String response(String name, Map<String, String> fields) {
        StringBuilder xml = new StringBuilder("<ns:" + name + " xmlns:ns=\"" + NS + "\">");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() != null) {
                xml.append("<ns:").append(field.getKey()).append('>').append(escape(field.getValue()))
                        .append("</ns:").append(field.getKey()).append('>');
            }
        }
        return xml.append("</ns:").append(name).append('>').toString();
    }

    /** The first child element of parent with that local name, or the first of any name for null. */
    private static Element firstElement(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
