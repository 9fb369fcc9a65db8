/*
 * Stand-in for the cloud core server's certificate services that a gateway calls to register with a certificate
 * (026_controlplane's GatewayCertificateUtils), on the paths that caller builds:
 *   GET  /<instance>/iot/core/api/v1/tenants/{tenantId}/trustedCACertificates   the CA certificates to trust, as
 *        JSON [{"pem": ...}];
 *   POST <address>/iot/core/api/v1/gateways/{gatewayId}/authentications/clientCertificate/pem   body
 *        {"csr": <PEM PKCS#10>, "type": "clientCertificate"}: the client certificate the core's CA issues for the
 *        request, as JSON {"pem": ...}; only for a gateway registered in the caller's tenant, whose common name
 *        (gatewayId:<id>|tenantId:<tenant>|...) the request carries.
 */
package iot.gateway.stubs.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response.Status;

import org.bouncycastle.pkcs.PKCS10CertificationRequest;

final class Certificates {

	private Certificates() {
	}

	/** The CA certificates a tenant's gateways trust. */
	@Path("/tenants")
	public static final class TrustedCa {
		private final CoreCa ca;

		TrustedCa(CoreCa ca) {
			this.ca = ca;
		}

		@GET
		@Path("{tenantId}/trustedCACertificates")
		@Produces(MediaType.APPLICATION_JSON)
		public List<Map<String, String>> trustedCACertificates(@PathParam("tenantId") int tenantId)
				throws CertificateEncodingException {
			if (!Services.caller().tenants.contains(tenantId)) {
				throw new WebApplicationException(Status.FORBIDDEN);
			}
			return Collections.singletonList(Collections.singletonMap("pem", CoreCa.pem("CERTIFICATE", ca.certificate().getEncoded())));
		}
	}

	/** The client certificates issued to gateways. */
	@Path("/gateways")
	public static final class ClientCertificates {
		private final CoreCa ca;
		private final CoreStore store;

		ClientCertificates(CoreCa ca, CoreStore store) {
			this.ca = ca;
			this.store = store;
		}

		@POST
		@Path("{gatewayId}/authentications/clientCertificate/pem")
		@Consumes(MediaType.APPLICATION_JSON)
		@Produces(MediaType.APPLICATION_JSON)
		public Map<String, String> clientCertificate(@PathParam("gatewayId") int gatewayId, String body)
				throws GeneralSecurityException {
			CoreStore.User caller = Services.caller();
			Integer tenant = store.tenantOf(gatewayId);
			if (tenant == null) {
				throw new WebApplicationException(Status.NOT_FOUND);
			}
			if (!caller.tenants.contains(tenant)) {
				throw new WebApplicationException(Status.FORBIDDEN);
			}
			try {
				JsonNode json = new ObjectMapper().readTree(body);
				PKCS10CertificationRequest request = CoreCa.readRequest(json.path("csr").asText());
				String subject = CoreCa.commonName(request.getSubject());
				if (!String.valueOf(gatewayId).equals(CoreStore.attribute(subject, "gatewayId"))
						|| !tenant.toString().equals(CoreStore.attribute(subject, "tenantId"))) {
					throw new WebApplicationException(Status.FORBIDDEN);
				}
				return Collections.singletonMap("pem", CoreCa.pem("CERTIFICATE", ca.issue(request).getEncoded()));
			} catch (IOException | SignatureException e) {
				throw new WebApplicationException(Status.BAD_REQUEST);
			}
		}
	}
}
