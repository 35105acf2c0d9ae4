/*
 * Wraps a list of DocumentTypeDto in one serializable object. The list is stored as passed,
 * without copying, and stays null after the no-argument constructor until setDocumentTypes is
 * called.
 */
package dsk.altlombard.directory.common.dto.documenttype;

import java.io.Serializable;
import java.util.List;

public class DocumentTypeDtos implements Serializable 
{
    private static final long serialVersionUID = -3537989475592070526L;
    private List<DocumentTypeDto> documentTypes;

    public void setDocumentTypes(List<DocumentTypeDto> documentTypes)
    {
        this.documentTypes = documentTypes;
    }
    
    public List<DocumentTypeDto> getDocumentTypes()
    {
        return this.documentTypes;
    }

    public DocumentTypeDtos()
    {
    }
    
    public DocumentTypeDtos(List<DocumentTypeDto> documentTypes)
    {
        this.documentTypes = documentTypes;
    }
}
