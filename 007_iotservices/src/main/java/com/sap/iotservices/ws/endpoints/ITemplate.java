package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;
import com.sap.iotservices.wsconst.annotations.authType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * API to administer and apply resource template
 * 
 *
 */
@Produces({ "application/json" })
@WebService(targetNamespace = "http://com.sap.iotservices.template/")
@ApiConnect(
        description = "Operations on the Resource Template",
        value = "/TemplateRest")
public interface ITemplate extends IPublishable{

    /** JSDoc reference */
    String I_JAVADOC = "redir('','ITemplate','#method-placeholder#')";
    
    /** link on swagger docs to JavaDoc */
    String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">Full documentation at the ABO JavaDoc</a>.";
    
    /**
     * Adds a template for the given resource type, replacing the existing one if available (with the same name, for the same app garden)
     * 
     * @param appGardenID int
     * @param name String
     * @param type ProxyObjType
     * @param template String, the template body
     * @return Return the JSON representation of the object just saved in the DB; null if any error occurred
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @POST
    @Path("/AddResourceTemplate")
    @Consumes({"application/xml", "application/json", "text/plain"})
    @ApiOperation(value = "Adds a template for the given resource type, replacing the existing one if available (with the same name, for the same app garden). " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "Return the JSON representation of the object just saved in the DB; null if any error occurred",
            response = String.class)
    public String AddResourceTemplate(
            @ApiParam(value = "appGardenID", required = true)
            @WebParam(name = "appGardenID")
            @QueryParam("appGardenID")
            @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @ApiParam(value = "name", required = true)
            @WebParam(name = "name")
            @QueryParam("name")
            String name,
            @ApiParam(value = "type", required = true)
            @WebParam(name = "type")
            @QueryParam("type")
            ProxyObjType type,
            @ApiParam(value = "template", required = true)
            @WebParam(name = "template")
            @QueryParam("template")
            String template);

    /**
     * Add a resource template in the DB exploiting a resource already present in the DB of given type
     * 
     * @param appGardenID int, the ID of the app garden that is performing this request (used only to verify the user authentication)
     * @param name String
     * @param type ProxyObjType, type of the resource to be saved as template
     * @param id int, the resource ID to be saved as template
     * @return Returns the JSON representation of the object added; null if any error occurred
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @POST
    @Path("/AddResourceTemplateByPlat1ObjId")
    @Consumes({"application/xml", "application/json", "text/plain"})
    @ApiOperation(value = "Add a resource template in the DB exploiting a resource already present in the DB of given type. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "Returns the JSON representation of the object added; null if any error occurred",
            response = String.class)
    public String AddResourceTemplateByPlat1ObjId(
            @ApiParam(value = "appGardenID", required = true)
            @WebParam(name = "appGardenID")
            @QueryParam("appGardenID")
            @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @ApiParam(value = "name", required = true)
            @WebParam(name = "name")
            @QueryParam("name")
            String name,
            @ApiParam(value = "type", required = true)
            @WebParam(name = "type")
            @QueryParam("type")
            ProxyObjType type,
            @ApiParam(value = "id", required = true)
            @WebParam(name = "id")
            @QueryParam("id")
            int id);

    /**
     * Delete the resource template identified by the given id from the DB
     * 
     * @param id
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @DELETE
    @Path("/DeleteResourceTemplate/{id}")
    @ApiOperation(value = "Delete the resource template identified by the given id from the DB. " + SWAGGER_LINK_TO_JAVA_DOC)
    public void DeleteResourceTemplate(
            @ApiParam(value = "id", required = true)
            @WebParam(name = "id")
            @PathParam("id")
            long id);

    /**
     * Retrieve the body of the template (json formatted) identified by the given PK
     * 
     * @param id long, the PK of the resource template to be retrieved
     * @return Returns the body of the template; null if not found
     */
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @GET
    @Path("/GetResourceTemplateByPK/{id}")
    @ApiOperation(value = "Retrieve the body of the template (json formatted) identified by the given PK. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "Returns the body of the template; null if not found",
            response = String.class)
    public String GetResourceTemplateByPK(
            @ApiParam(value = "id", required = true)
            @WebParam(name = "id")
            @PathParam("id")
            long id);

    /**
     * Gets the list of the bodies of the templates (json formatted) identified by the given PKs
     * 
     * @param ids List of Long, PKs of the resource templates to be retrieved
     * @return Returns the bodies of the templates; null if not found
     */
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @GET
    @Path("/GetResourceTemplatesByPK")
    @ApiOperation(value = "Gets the list of the bodies of the templates (json formatted) identified by the given PKs. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "Returns the bodies of the templates; null if not found",
            response = String.class)
    public String[] GetResourceTemplatesByPK(
            @ApiParam(value = "ids", required = true)
            @WebParam(name = "ids")
            @QueryParam("ids")
            List<Long> ids);

    /**
     * Gets the body of the template (json formatted) created by the given app garden and identified by the given name
     * 
     * @param name String, the template name
     * @param appGardenID int, the ID of the app garden that is performing this request (used to search for the desired template and verify the user authentication)
     * @return Returns the body of the template identified by the given input; null if not found
     */
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @GET
    @Path("/GetResourceTemplateByNameAndCreator/{name}/{appGardenID}")
    @ApiOperation(value = "Gets the body of the template (json formatted) created by the given app garden and identified by the given name. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "Returns the body of the template identified by the given input; null if not found.",
            response = String.class)
    public String GetResourceTemplateByNameAndCreator(
            @ApiParam(value = "name", required = true)
            @WebParam(name = "name")
            @PathParam("name")
            String name,
            @ApiParam(value = "appGardenID", required = true)
            @WebParam(name = "appGardenID")
            @PathParam("appGardenID")
            @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

    /**
     * Gets the list of the bodies of the templates (json formatted) applicable to the given type
     * 
     * @param type ProxyObjType, the resource type of the desired templates
     * @return Returns the list of the bodies; null if not found
     */
    @CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @GET
    @Path("/GetResourceTemplateByType")
    @Consumes({"application/xml", "application/json"})
    @ApiOperation(value = "Gets the list of the bodies of the templates (json formatted) applicable to the given type. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "Returns the list of the bodies; null if not found.",
            response = String.class)
    public String[] GetResourceTemplateByType(
            @ApiParam(value = "type", required = true)
            @WebParam(name = "type")
            @QueryParam("type")
            ProxyObjType type);

    /**
     * Gets the body of the template (json formatted) for the given PK
     * 
     * @param id long, the PK of the desired resource template
     * @return Returns the template body for the given input; empty string if not found
     */
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @GET
    @Path("/GetResourceTemplateBody/{id}")
    @ApiOperation(value = "Gets the body of the template (json formatted) for the given PK. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "Returns the template body for the given input; empty string if not found.",
            response = String.class)
    public String GetResourceTemplateBody(
            @ApiParam(value = "id", required = true)
            @WebParam(name = "id")
            @PathParam("id")
            long id);

    /**
     * Executes a resource template retreiving it from DB
     * @param userID user ID
     * @param appGardenID app Garden ID, owner of all the resources
     * @param templateId the ID of the template to be executed
     * @param type the type of the resources pointed as the first input
     * @param ids PKs of all the resources
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @PUT
    @Path("/ApplyResourceTemplate")
    @Consumes({"application/xml", "application/json", "text/plain"})
    @ApiOperation(value = "Executes a resource template retreiving it from DB. " + SWAGGER_LINK_TO_JAVA_DOC)
    public void ApplyResourceTemplate(
            @ApiParam(value = "userID", required = true)
            @WebParam(name = "userID")
            @QueryParam("userID")
            @CxfWSAuthGrain(type = authType.user) int userID,
            @ApiParam(value = "appGardenID", required = true)
            @WebParam(name = "appGardenID")
            @QueryParam("appGardenID")
            int appGardenID,
            @ApiParam(value = "templateId", required = true)
            @WebParam(name = "templateId")
            @QueryParam("templateId")
            int templateId,
            @ApiParam(value = "type", required = true)
            @WebParam(name = "type")
            @QueryParam("type")
            ProxyObjType type,
            @ApiParam(value = "ids", required = true)
            @WebParam(name = "ids")
            @QueryParam("ids")
            List<Integer> ids);

    @Override
    @ApiOperation(value = "Check WS status. " + SWAGGER_LINK_TO_JAVA_DOC,
    notes = "Returns true, if the endpoint is up-and-running.",
    response = boolean.class)
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
    @GET
    @Path("/probe")
    public boolean probe();

}
